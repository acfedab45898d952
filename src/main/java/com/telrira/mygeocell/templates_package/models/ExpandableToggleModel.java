/*
 * Fills a service model from a content node. Once the inherited conversion succeeds, it reads the
 * TITLE1, TITLE2, TITLE3 and URL fields through getTitle, without a language argument, and stores
 * them. Any exception during that read is printed and posted as an OnErrorOccurredEvent on the
 * default EventBus, and convert then returns false. If the inherited conversion already returned
 * false, no field is read.
 */
package com.telrira.mygeocell.templates_package.models;

import com.telrira.mygeocell.events.OnErrorOccurredEvent;
import com.telrira.mygeocell.model.ServiceModel;
import com.telrira.mygeocell.networks.model.ContentNode;
import com.telrira.mygeocell.networks.model.ContentNodeFieldKeyType;
import com.telrira.mygeocell.utils.ContentNodeFieldArray;

import org.greenrobot.eventbus.EventBus;

public class ExpandableToggleModel extends ServiceModel {

    private String title1;
    private String title2;
    private String title3;
    private String URL;

    /**
     * All four lookups run before the first setter, so an exception in any of them leaves every
     * field as it was before the call.
     */
    @Override
    public boolean convert(ContentNode node) {
        boolean isConverted = super.convert(node);

        if (isConverted) {
            try {
                ContentNodeFieldArray contentNodeField = node.getFields();

                String titleResult1 = getTitle(contentNodeField, ContentNodeFieldKeyType.TITLE1);
                String titleResult2 = getTitle(contentNodeField, ContentNodeFieldKeyType.TITLE2);
                String titleResult3 = getTitle(contentNodeField, ContentNodeFieldKeyType.TITLE3);
                String URLTitle = getTitle(contentNodeField, ContentNodeFieldKeyType.URL);


                setTitle1(titleResult1);
                setTitle2(titleResult2);
                setTitle3(titleResult3);
                setURL(URLTitle);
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

    public String getURL() {
        return URL;
    }

    public void setURL(String URL) {
        this.URL = URL;
    }

    /**
     * Builds a debug string with every field quoted; a field that was never set prints as null,
     * for example title1='null'.
     */
    @Override
    public String toString() {
        return "ExpandableToggleModel{" +
                "title1='" + title1 + '\'' +
                ", title2='" + title2 + '\'' +
                ", title3='" + title3 + '\'' +
                ", URL='" + URL + '\'' +
                '}';
    }
}
