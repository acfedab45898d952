/*
 * Event pairing a ConflictedServiceModel with a setActive flag; it does not extend BasePopupEvent,
 * and both values have setters, so a receiver may change them after posting.
 */
package com.telrira.mygeocell.new_popups.events;

import com.telrira.mygeocell.networks.model.SetActiveServiceResult;

public class ConflictedServiceTurnedOffEvent {
    private SetActiveServiceResult.ConflictedServiceModel model;
    /**
     * Kept alongside the model so one event type can describe both turning the conflicting service
     * on and turning it off.
     */
    private boolean setActive;

    public ConflictedServiceTurnedOffEvent(SetActiveServiceResult.ConflictedServiceModel model, boolean setActive) {
        this.model = model;
        this.setActive = setActive;
    }

    public SetActiveServiceResult.ConflictedServiceModel getModel() {
        return model;
    }

    public void setModel(SetActiveServiceResult.ConflictedServiceModel model) {
        this.model = model;
    }

    public boolean isSetActive() {
        return setActive;
    }

    public void setSetActive(boolean setActive) {
        this.setActive = setActive;
    }
}
