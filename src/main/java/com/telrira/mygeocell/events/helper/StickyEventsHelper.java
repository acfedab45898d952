/*
 * Wraps the default EventBus instance so callers can keep one retained selected roaming country
 * and other sticky events that subscribers registering later can still read. The country selection
 * is stored as an OnCountryItemClickedStickyEvent. EventBus keeps only the latest sticky event per
 * class, so selecting again replaces the previous country and deselecting clears it.
 */
package com.telrira.mygeocell.events.helper;

import com.telrira.mygeocell.events.OnCountryItemClickedStickyEvent;
import com.telrira.mygeocell.networks.model.RoamingCountries;

import org.greenrobot.eventbus.EventBus;

public class StickyEventsHelper {


    /**
     * Selection exists only as the presence of this sticky event, so this check and
     * getSelectedCountry agree unless other code removes that event class.
     */
    public static boolean isCountrySelected() {
        return EventBus.getDefault().getStickyEvent(OnCountryItemClickedStickyEvent.class) != null;
    }

    public static void selectCountry(RoamingCountries.Country country) {
        EventBus.getDefault().postSticky(new OnCountryItemClickedStickyEvent(country));
    }

    public static void deselectCountry() {
        EventBus.getDefault().removeStickyEvent(OnCountryItemClickedStickyEvent.class);
    }

    /**
     * Returns null when no country has been selected or the selection was cleared.
     */
    public static RoamingCountries.Country getSelectedCountry() {
        OnCountryItemClickedStickyEvent event = EventBus.getDefault().getStickyEvent(OnCountryItemClickedStickyEvent.class);
        if (event != null) {
            return event.getCountry();
        }
        return null;
    }


    /**
     * Delivers to current subscribers and also retains the object as the latest sticky event of
     * its class, replacing any earlier one.
     */
    public static void post(Object object) {
        EventBus.getDefault().postSticky(object);
    }

    public static boolean available(Class<?> eventType) {
        return EventBus.getDefault().getStickyEvent(eventType) != null;
    }

    public static <T> void remove(Class<T> eventType) {
        EventBus.getDefault().removeStickyEvent(eventType);
    }

    /**
     * Removes the stored sticky event only when it equals the given instance, unlike the
     * class-based overload.
     */
    public static void remove(Object event) {
        EventBus.getDefault().removeStickyEvent(event);
    }

    /**
     * Returns the same subscriber so registration can be chained into an assignment; EventBus
     * throws if this subscriber is already registered.
     */
    public static <T> T register(T subscriber) {
        EventBus.getDefault().register(subscriber);
        return subscriber;
    }

    public static void unregister(Object subscriber) {
        // Both checks make it harmless to call with null or with an object that was never
        // registered or is already unregistered.
        if (subscriber != null && EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }
}
