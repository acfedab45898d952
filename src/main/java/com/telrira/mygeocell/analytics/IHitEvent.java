/*
 * Defines analytics hit events as a category, an action, an optional label and an optional numeric
 * value, plus the enums and factories that build them. Category names are computed each time they
 * are requested. Fixed categories get a language suffix from the saved Settings language, while
 * the account categories read the current user's account details. HitEventFactory wraps the parts
 * in an object whose getters forward to them, so the category text reflects the settings at the
 * moment AnalyticsHelper.sendHitEvent reads it.
 */
package com.telrira.mygeocell.analytics;

import com.telrira.mygeocell.model.Language;
import com.telrira.mygeocell.utils.Settings;

public interface IHitEvent {

    /**
     * Fixed categories whose display name is built from the constructor text; the three ACCOUNT_*
     * constants replace that with a lookup.
     */
    enum EventCategory implements IEventCategory {

        MENU("Menu"),

        BALANCE("Balance"),

        OFFERS("Offers"),

        /**
         * Returns the description of the user's account type without a language suffix, or null
         * when none is set, so a combined category skips it.
         */
        ACCOUNT_TYPE(""){
            @Override
            public String getCategoryName() {
                if (Settings.getInstance().getUserInformation().getAccountType() != null){
                    return Settings.getInstance().getUserInformation().getAccountType().getDesc();
                }
                return null;
            }
        },

        /**
         * Same pattern, for the balance type description.
         */
        ACCOUNT_BALANCE_TYPE(""){
            @Override
            public String getCategoryName() {
                if (Settings.getInstance().getUserInformation().getAccountBalanceType() != null){
                    return Settings.getInstance().getUserInformation().getAccountBalanceType().getDesc();
                }
                return null;
            }
        },

        /**
         * Same pattern, for the postpaid method description.
         */
        ACCOUNT_METHOD(""){
            @Override
            public String getCategoryName() {
                if (Settings.getInstance().getUserInformation().getAccountBalanceTypePostPaidMethod() != null){
                    return Settings.getInstance().getUserInformation().getAccountBalanceTypePostPaidMethod().getDesc();
                }
                return null;
            }
        };

        final String categoryName;

        EventCategory(String categoryName) {
            this.categoryName = categoryName;
        }

        /**
         * Produces "Menu [ge]" for MENU when the saved language is KA; any other language gives
         * "Menu [en]".
         */
        public String getCategoryName() {
            return String.format(
                    "%s [%s]",
                    categoryName,
                    Settings.getInstance().getLanguage() == Language.KA ? "ge" : "en"
            );
        }
    }

    /**
     * Fixed action labels; getActionName returns the text exactly as written.
     */
    enum EventAction {
        CLICK("Click"),
        START_ACTIVATION("Start Activation"),
        START_DEACTIVATION("Start Deactivation"),
        ACCEPTED_ONETIME_ACTIVATION("Accepted OneTime Activation"),
        ACCEPTED_PERIODIC_ACTIVATION("Accepted Periodic Activation"),
        ACCEPTED_TOGGLE_ACTIVATION("Accepted Toggle Activation"),
        ACCEPTED_ONETIME_DEACTIVATION("Accepted OneTime Deactivation"),
        ACCEPTED_PERIODIC_DEACTIVATION("Accepted Periodic Deactivation"),
        ACCEPTED_TOGGLE_DEACTIVATION("Accepted Toggle Deactivation"),
        SUCCEED_ONETIME_ACTIVATION("Succeed OneTime Activation"),
        SUCCEED_PERIODIC_ACTIVATION("Succeed Periodic Activation"),
        SUCCEED_TOGGLE_ACTIVATION("Succeed Toggle Activation"),
        FAILED_ONETIME_ACTIVATION("Failed OneTime Activation"),
        FAILED_PERIODIC_ACTIVATION("Failed Periodic Activation"),
        FAILED_TOGGLE_ACTIVATION("Failed Toggle Activation"),
        SUCCEED_ONETIME_DEACTIVATION("Succeed OneTime Deactivation"),
        SUCCEED_PERIODIC_DEACTIVATION("Succeed Periodic Deactivation"),
        SUCCEED_TOGGLE_DEACTIVATION("Succeed Toggle Deactivation"),
        FAILED_ONETIME_DEACTIVATION("Failed OneTime Deactivation"),
        FAILED_PERIODIC_DEACTIVATION("Failed Periodic Deactivation"),
        FAILED_TOGGLE_DEACTIVATION("Failed Toggle Deactivation"),
        SUCCESS_DIRECT_DEBIT_SERVICES_DEACTIVATION("Succeed Direct Debit Services Deactivation"),
        SUCCESS_BUCKET_METI_ACTIVATION("Succeed Bucket „METI“ Activation"),
        SUCCESS_BALANCE_LIMIT_ACTIVATION("Succeed Balance Limit Activation"),
        SUCCESS_FIXED_AMOUNT_ACTIVATION("Succeed Fixed Amount Activation"),
        SUCCESS_BUCKET_METI_DEACTIVATION("Succeed Bucket „METI“ Deactivation"),
        SUCCESS_BALANCE_LIMIT_DEACTIVATION("Succeed Balance Limit Deactivation"),
        SUCCESS_FIXED_AMOUNT_DEACTIVATION("Succeed Fixed Amount Deactivation"),
        SUCCEED_PAYMENT("Succeed Payment"),
        FAILED_PAYMENT("Failed Payment"),
        ;

        final String actionName;

        EventAction(String actionName) {
            this.actionName = actionName;
        }

        public String getActionName() {
            return actionName;
        }

    }

    /**
     * Anything that can supply a category name on demand; in the combined factory a null name
     * means the category is left out.
     */
    interface IEventCategory {

        String getCategoryName();

        class CategoryFactory {

            /**
             * Wraps free text and adds the language suffix on each call, so the result follows
             * later language changes.
             */
            public static IEventCategory create(final String categoryName) {
                return new IEventCategory() {
                    @Override
                    public String getCategoryName() {
                        return String.format(
                                "%s [%s]",
                                categoryName,
                                Settings.getInstance().getLanguage() == Language.KA ? "ge" : "en"
                        );
                    }
                };
            }

            /**
             * Joins the non-null names of the given categories with spaces, trims the end and
             * appends one more language suffix. Example with language EN: ACCOUNT_TYPE returning A
             * and ACCOUNT_METHOD returning null give "A [en]". Adding MENU first gives "Menu [en]
             * A [en]", because MENU already carries its own suffix.
             */
            public static IEventCategory create(final IEventCategory... categories) {
                return new IEventCategory() {
                    @Override
                    public String getCategoryName() {
                        StringBuilder builder = new StringBuilder();
                        for (IEventCategory category : categories) {
                            // getCategoryName is called again for the append, so each part is
                            // computed twice per build.
                            if (category.getCategoryName() == null) {
                                continue;
                            }
                            builder.append(category.getCategoryName());
                            builder.append(" ");
                        }
                        return IEventCategory.CategoryFactory.create(
                                builder.toString().trim()
                        ).getCategoryName();
                    }
                };
            }
        }
    }

    String getCategory();

    String getAction();

    String getLabel();

    Long getValue();

    class HitEventFactory {

        /**
         * Label-only form; the value is passed as null, so sendHitEvent leaves PRICE out.
         */
        public static IHitEvent create(
                final IEventCategory category,
                final EventAction action,
                final String label
        ) {
            return create(category, action, label, null);
        }

        public static IHitEvent create(
                final IEventCategory category,
                final EventAction action,
                final String label,
                final Long value
        ) {
            // Category and action names are resolved in the getters, not here, so a category that
            // depends on settings is read when the event is sent.
            return new IHitEvent() {
                @Override
                public String getCategory() {
                    return category.getCategoryName();
                }

                @Override
                public String getAction() {
                    return action.getActionName();
                }

                @Override
                public String getLabel() {
                    return label;
                }

                @Override
                public Long getValue() {
                    return value;
                }
            };
        }
    }
}
