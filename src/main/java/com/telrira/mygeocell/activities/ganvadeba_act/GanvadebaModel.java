/*
 * Holds one installment plan in display form: the full and paid amounts as strings, a completion
 * percentage, and a list of scheduled payments. Each GanvadebaModelItem carries its own amount
 * text, date text and paid flag. The adapter uses that flag to choose colours and whether the
 * image is shown. Every field can be changed through a setter after construction.
 */
package com.telrira.mygeocell.activities.ganvadeba_act;

import java.util.ArrayList;

public class GanvadebaModel {

    private String fullAmount;
    private String payedAmount;
    /**
     * Handed unchanged by the presenter to the list adapter, which treats null as an empty list.
     */
    private ArrayList<GanvadebaModelItem> payScedule;
    /**
     * Sent by the presenter to the circular progress bar and, with "%" appended, used as its
     * label.
     */
    private int percentComplited;

    public String getFullAmount() {
        return fullAmount;
    }

    public void setFullAmount(String fullAmount) {
        this.fullAmount = fullAmount;
    }

    public String getPayedAmount() {
        return payedAmount;
    }

    public void setPayedAmount(String payedAmount) {
        this.payedAmount = payedAmount;
    }

    public ArrayList<GanvadebaModelItem> getPayScedule() {
        return payScedule;
    }

    public void setPayScedule(ArrayList<GanvadebaModelItem> payScedule) {
        this.payScedule = payScedule;
    }

    public int getPercentComplited() {
        return percentComplited;
    }

    public void setPercentComplited(int percentComplited) {
        this.percentComplited = percentComplited;
    }

    public GanvadebaModel(String fullAmount, String payedAmount, ArrayList<GanvadebaModelItem> payScedule, int percentComplited) {
        this.fullAmount = fullAmount;
        this.payedAmount = payedAmount;
        this.payScedule = payScedule;
        this.percentComplited = percentComplited;
    }

    public static class GanvadebaModelItem {
        private String payAmount;
        private String date;
        /**
         * When true, the adapter shows the row's image and uses the full-strength colours.
         */
        private boolean isPayed;

        public GanvadebaModelItem(String payAmount, String date, boolean isPayed) {
            this.payAmount = payAmount;
            this.date = date;
            this.isPayed = isPayed;
        }

        public String getPayAmount() {
            return payAmount;
        }

        public void setPayAmount(String payAmount) {
            this.payAmount = payAmount;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public boolean isPayed() {
            return isPayed;
        }

        public void setPayed(boolean payed) {
            isPayed = payed;
        }
    }
}
