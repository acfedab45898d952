/*
 * Maps a content node onto a tariff entry holding four title fields and a link. All five are read
 * from the node's fields without a language argument, and only after the inherited conversion
 * reports success. An exception while reading prints its stack trace, posts an
 * OnErrorOccurredEvent on the default EventBus and makes convert return false, so callers only
 * need to check the boolean.
 */
package com.telrira.mygeocell.templates_package.models;

import com.telrira.mygeocell.events.OnErrorOccurredEvent;
import com.telrira.mygeocell.model.ServiceModel;
import com.telrira.mygeocell.networks.model.ContentNode;
import com.telrira.mygeocell.networks.model.ContentNodeFieldKeyType;
import com.telrira.mygeocell.utils.ContentNodeFieldArray;

import org.greenrobot.eventbus.EventBus;

public class TariffModel extends ServiceModel {

    /**
     * All five start as null and are written only by convert or by their setters.
     */
    private String title1, title2, title3, title4, url;


    @Override
    public boolean convert(ContentNode node) {
        boolean isConverted = super.convert(node);

        if (isConverted) {
            try {
                ContentNodeFieldArray contentNodeField = node.getFields();

                // The URL is read through the same getTitle helper as the titles, keyed by
                // ContentNodeFieldKeyType.URL. All five lookups finish before any setter runs, so
                // a failing lookup changes no field.
                String titleResult1 = getTitle(contentNodeField, ContentNodeFieldKeyType.TITLE1);
                String titleResult2 = getTitle(contentNodeField, ContentNodeFieldKeyType.TITLE2);
                String titleResult3 = getTitle(contentNodeField, ContentNodeFieldKeyType.TITLE3);
                String titleResult4 = getTitle(contentNodeField, ContentNodeFieldKeyType.TITLE4);
                String titleUrl = getTitle(contentNodeField, ContentNodeFieldKeyType.URL);


                setTitle1(titleResult1);
                setTitle2(titleResult2);
                setTitle3(titleResult3);
                setTitle4(titleResult4);
                setUrl(titleUrl);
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

    public String getTitle4() {
        return title4;
    }

    public void setTitle4(String title4) {
        this.title4 = title4;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
