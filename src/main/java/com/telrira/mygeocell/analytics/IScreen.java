/*
 * Describes an analytics screen by name and validity; Factory.create wraps a given name in a
 * screen that always reports itself valid.
 */
package com.telrira.mygeocell.analytics;

public interface IScreen {

    String getScreenName();

    boolean isValid();

    class Factory {
        public static IScreen create(final String screenName) {
            return new IScreen() {
                @Override
                public String getScreenName() {
                    return screenName;
                }

                @Override
                public boolean isValid() {
                    return true;
                }
            };
        }
    }
}
