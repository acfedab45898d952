/*
 * Service wrapper that also carries eight title strings and an icon URL, all set once in the
 * constructor and only read back through getters. The service codes, description and active flag
 * go to ServiceCodeTypeWrapper. PopupActivity.getStartTitle takes its title from the
 * ServiceDescription, not from these fields.
 */
package com.telrira.mygeocell.new_popups.models;

import com.telrira.mygeocell.networks.ServiceDescription;
import com.telrira.mygeocell.networks.model.ServiceCodeType;

import java.util.List;

public class BucketMetiServiceCodeTypeWrapper extends ServiceCodeTypeWrapper {

  private String title1;
  private String title2;
  private String title3;
  private String title4;
  private String title5;
  private String title6;
  private String title7;
  private String title8;
  private String iconUrl;

  /**
   * The titles are stored in argument order, title1 to title8, with no null check, so a missing
   * title comes back as null from its getter.
   */
  public BucketMetiServiceCodeTypeWrapper(List<ServiceCodeType> serviceCodeTypes, ServiceDescription serviceDescription, boolean setActive,
                                          String title1, String title2, String title3, String title4,
                                          String title5, String title6, String title7, String title8, String iconUrl) {
    super(serviceCodeTypes, serviceDescription, setActive);
    this.title1 = title1;
    this.title2 = title2;
    this.title3 = title3;
    this.title4 = title4;
    this.title5 = title5;
    this.title6 = title6;
    this.title7 = title7;
    this.title8 = title8;
    this.iconUrl = iconUrl;
  }

  public String getTitle1() {
    return title1;
  }

  public String getTitle2() {
    return title2;
  }

  public String getTitle3() {
    return title3;
  }

  public String getTitle4() {
    return title4;
  }

  public String getTitle5() {
    return title5;
  }

  public String getTitle6() {
    return title6;
  }

  public String getTitle7() {
    return title7;
  }

  public String getTitle8() {
    return title8;
  }

  public String getIconUrl() {
    return iconUrl;
  }
}
