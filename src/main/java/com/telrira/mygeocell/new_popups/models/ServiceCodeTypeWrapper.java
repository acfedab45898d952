/*
 * Holds the service code options for one service together with the user's current choice and flags
 * such as withCard, refillForOther and multiple. setFirstChosenServiceCode, chooseRenewable,
 * chooseOneTime and the two-argument setChosenServiceCodeType set chosenServiceCodeType and also
 * copy its service code into originatingServiceCode. The one-argument setter changes only the
 * choice. Query methods scan serviceCodeTypes or specialOfferWrapperList, so the list they use
 * must be set before they are called.
 */
package com.telrira.mygeocell.new_popups.models;

import com.telrira.mygeocell.networks.ServiceDescription;
import com.telrira.mygeocell.networks.model.ServiceCodeType;
import com.telrira.mygeocell.networks.model.ServiceType;

import java.io.Serializable;
import java.util.List;

public class ServiceCodeTypeWrapper implements Serializable {

  private List<ServiceCodeType> serviceCodeTypes;
  private ServiceDescription serviceDescription;
  private boolean withCard;
  private boolean setActive;
  private StartPageType startPageType;
  private ServiceCodeType chosenServiceCodeType;
  private String friendsNumber;
  private boolean chosenForMe;
  /**
   * Set only by the saving selection path or by its own setter; the one-argument
   * setChosenServiceCodeType leaves it unchanged, so it can differ from the current choice.
   */
  private String originatingServiceCode;
  private boolean refillForOther = false;
  private List<SpecialOfferWrapper> specialOfferWrapperList;
  private boolean multiple = false;

  public ServiceCodeTypeWrapper() {
  }

  /**
   * The third argument is stored in setActive and withCard is set to false. The chosen code, start
   * page type and offer list stay null.
   */
  public ServiceCodeTypeWrapper(List<ServiceCodeType> serviceCodeTypes, ServiceDescription serviceDescription, boolean forOther) {
    this.serviceCodeTypes = serviceCodeTypes;
    this.serviceDescription = serviceDescription;
    this.setActive = forOther;
    this.withCard=false;
  }

  public List<ServiceCodeType> getServiceCodeTypes() {
    return serviceCodeTypes;
  }

  public void setServiceCodeTypes(List<ServiceCodeType> serviceCodeTypes) {
    this.serviceCodeTypes = serviceCodeTypes;
  }

  public ServiceDescription getServiceDescription() {
    return serviceDescription;
  }

  public void setServiceDescription(ServiceDescription serviceDescription) {
    this.serviceDescription = serviceDescription;
  }

  public boolean isSetActive() {
    return setActive;
  }

  public void setSetActive(boolean setActive) {
    this.setActive = setActive;
  }

  public StartPageType getStartPageType() {
    return startPageType;
  }

  public void setStartPageType(StartPageType startPageType) {
    this.startPageType = startPageType;
  }

  public ServiceCodeType getChosenServiceCodeType() {
    return chosenServiceCodeType;
  }

  // savePrevious also records the chosen code as the originating service code
  public void setChosenServiceCodeType(ServiceCodeType chosenServiceCodeType, boolean savePrevious) {
    this.chosenServiceCodeType = chosenServiceCodeType;
    // With savePrevious true, a null choice throws a NullPointerException when its service code is
    // read.
    if (savePrevious)
    originatingServiceCode=chosenServiceCodeType.getServiceCode();
  }

  public boolean isChosenForMe() {
    return chosenForMe;
  }

  public void setChosenForMe(boolean chosenForMe) {
    this.chosenForMe = chosenForMe;
  }

  public void setFirstChosenServiceCode() {
    // Picks index 0 and records it as the originating code; an empty list makes get(0) throw
    // IndexOutOfBoundsException.
    setChosenServiceCodeType(serviceCodeTypes.get(0), true);
  }

  public String getFriendsNumber() {
    return friendsNumber;
  }

  public void setFriendsNumber(String friendsNumber) {
    this.friendsNumber = friendsNumber;
  }

  public boolean isWithCard() {
        return withCard;
    }

    public void setWithCard(boolean withCard) {
        this.withCard = withCard;
    }

    public Double getMaxPrice()
    {
        // Starts at negative infinity so any real price replaces it, and an empty list returns
        // negative infinity. Example: prices 3.0, 7.5 and 5.0 give 7.5.
        Double maxPrice=Double.NEGATIVE_INFINITY;
        Double price;
        for (ServiceCodeType item :
                serviceCodeTypes) {
            price=item.getPrice();
            if (price>maxPrice)
            maxPrice=price;
        }
        return maxPrice;
    }

  public Double getMaxPriceForFlexible()
  {
    // Same scan as getMaxPrice, but over each offer's own maximum price. A null offer list throws
    // on iteration, and an empty one returns negative infinity.
    Double maxPrice=Double.NEGATIVE_INFINITY;
    Double price;
    for (SpecialOfferWrapper item :
            specialOfferWrapperList) {
      price=item.getSpecialOfferModel().getMaxPrice();
      if (price>maxPrice)
        maxPrice=price;
    }
    return maxPrice;
  }

  public boolean canActivateForFriend()
    {
        // A FLEXIBLE start page always answers false without looking at the codes; otherwise one
        // code that allows it is enough.
        if (startPageType !=StartPageType.FLEXIBLE)
        {
            for (ServiceCodeType item :
                    serviceCodeTypes) {
                if (item.isCanActivateForFriend())
                    return true;
            }
        }
        return false;
    }


  public void chooseRenewable()
  {
    chooseServiceType(ServiceType.PERIODIC);
  }

  public void chooseOneTime()
  {
    chooseServiceType(ServiceType.ONE_TIME);
  }

  private void chooseServiceType(ServiceType serviceType)
  {
    for (ServiceCodeType serviceCodeType: serviceCodeTypes
         ) {
      // Takes only the first code with a matching service type. If none matches, the current
      // choice and the originating code stay as they were.
      if (serviceCodeType.getServiceType()== serviceType)
      {
        setChosenServiceCodeType(serviceCodeType, true);
        break;
      }
    }
  }

  public String getOriginatingServiceCode() {
    return originatingServiceCode;
  }

  public void setOriginatingServiceCode(String originatingServiceCode) {
    this.originatingServiceCode = originatingServiceCode;
  }

  public void setChosenServiceCodeType(ServiceCodeType chosenServiceCodeType) {
    this.chosenServiceCodeType = chosenServiceCodeType;
  }

  public boolean isRefillForOther() {
    return refillForOther;
  }

  public void setRefillForOther(boolean refillForOther) {
    this.refillForOther = refillForOther;
  }

  public List<SpecialOfferWrapper> getSpecialOfferWrapperList() {
    return specialOfferWrapperList;
  }

  public void setSpecialOfferWrapperList(List<SpecialOfferWrapper> specialOfferWrapperList) {
    this.specialOfferWrapperList = specialOfferWrapperList;
  }

  public boolean isMultiple() {
    return multiple;
  }

  public void setMultiple(boolean multiple) {
    this.multiple = multiple;
  }

  public boolean canBeBoughtByCard() {
    for (ServiceCodeType serviceCodeType:
         serviceCodeTypes) {
      // A non-zero bundle id on any code means the service can be bought by card; an empty list
      // gives false.
      if (serviceCodeType.getBundleId()!=0)
        return true;
    }
    return false;
  }
}
