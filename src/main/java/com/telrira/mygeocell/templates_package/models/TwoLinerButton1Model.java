/*
 * Builds a two-line button entry from a content node. On top of the inherited conversion, it reads
 * three titles in the current app language and records whether the node's type is the roaming
 * type. Errors in that step are printed, posted as an OnErrorOccurredEvent on the default
 * EventBus, and make convert return false.
 */
package com.telrira.mygeocell.templates_package.models;

import com.telrira.mygeocell.events.OnErrorOccurredEvent;
import com.telrira.mygeocell.model.ServiceModel;
import com.telrira.mygeocell.networks.model.ContentNode;
import com.telrira.mygeocell.networks.model.ContentNodeFieldKeyType;
import com.telrira.mygeocell.networks.model.ContentNodeType;
import com.telrira.mygeocell.utils.ContentNodeFieldArray;
import com.telrira.mygeocell.utils.Settings;

import org.greenrobot.eventbus.EventBus;

public class TwoLinerButton1Model extends ServiceModel {

    private String title1;
    private String title2;
    private String title3;
    /**
     * Has no setter and only convert writes it, so it stays false on an object that was never
     * converted or whose inherited conversion failed.
     */
    private boolean isRoaming;

    @Override
    public boolean convert(ContentNode node) {
        boolean isConverted = super.convert(node);

        if (isConverted) {
            try {
                int entityDataLang = Settings.getInstance().getLanguage().getIntValue();
                ContentNodeFieldArray contentNodeField = node.getFields();

                String titleResult = getTitle(entityDataLang , contentNodeField, ContentNodeFieldKeyType.TITLE1);
                String titleResult2 = getTitle(entityDataLang, contentNodeField, ContentNodeFieldKeyType.TITLE2);
                String titleResult3 = getTitle(entityDataLang,contentNodeField, ContentNodeFieldKeyType.TITLE3);

                setTitle1(titleResult);
                setTitle2(titleResult2);
                setTitle3(titleResult3);
                // Compares the node's integer type with the value of the ROAMING constant; any
                // other type gives false. It runs after the titles are stored, so an exception
                // here leaves the new titles next to the old flag.
                isRoaming = node.getContentNodeType() == ContentNodeType.ROAMING.getValue();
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

    public String getTitle3() {
        return title3;
    }

    public void setTitle3(String title3) {
        this.title3 = title3;
    }

    public boolean isRoaming() {
        return isRoaming;
    }


}
