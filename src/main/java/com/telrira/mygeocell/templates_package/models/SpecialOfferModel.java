/*
 * Converts a content node into a selectable offer entry. Once the inherited conversion succeeds,
 * it reads TITLE1 and TITLE2 in the language currently held by Settings and copies the node's
 * selected flag. Any exception in that step is printed, posted as an OnErrorOccurredEvent on the
 * default EventBus, and makes convert return false.
 */
package com.telrira.mygeocell.templates_package.models;

import com.telrira.mygeocell.events.OnErrorOccurredEvent;
import com.telrira.mygeocell.model.ServiceModel;
import com.telrira.mygeocell.networks.model.ContentNode;
import com.telrira.mygeocell.networks.model.ContentNodeFieldKeyType;
import com.telrira.mygeocell.utils.ContentNodeFieldArray;
import com.telrira.mygeocell.utils.Settings;

import java.io.Serializable;

import org.greenrobot.eventbus.EventBus;

public class SpecialOfferModel extends ServiceModel implements Serializable {
    private String title1;
    private String title2;
    private boolean selected;

    @Override
    public boolean convert(ContentNode node) {
        boolean isConverted = super.convert(node);

        if (isConverted) {
            try {
                // The language's integer value is passed to each getTitle call, so the stored
                // titles reflect the language set at the moment of conversion; a later language
                // change needs another convert to refresh them.
                int entityDataLang = Settings.getInstance().getLanguage().getIntValue();
                ContentNodeFieldArray contentNodeField = node.getFields();

                String titleResult1 = getTitle(entityDataLang, contentNodeField, ContentNodeFieldKeyType.TITLE1);
                String titleResult2 = getTitle(entityDataLang, contentNodeField, ContentNodeFieldKeyType.TITLE2);

                setTitle1(titleResult1);
                setTitle2(titleResult2);

                // Runs after the titles are stored, so if reading the flag throws, the new titles
                // remain even though convert returns false.
                setSelected(node.isSelected());


            } catch (Exception e) {
                e.printStackTrace();
                EventBus.getDefault().post(new OnErrorOccurredEvent());
                isConverted = false;
            }

        }

        return isConverted;
    }


    public String getTitle1() {
        return title1;
    }

    public void setTitle1(String title1) {
        this.title1 = title1;
    }

    public String getTitle2() {
        return title2;
    }

    public void setTitle2(String title2) {
        this.title2 = title2;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
