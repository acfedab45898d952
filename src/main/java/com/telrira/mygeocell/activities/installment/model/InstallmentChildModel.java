/*
 * Mutable holder for one installment payment row. It keeps the amount and date as display strings
 * plus a paid flag, and InstallmentItemViewHolder reads the flag to decide whether its image is
 * shown.
 */
package com.telrira.mygeocell.activities.installment.model;

public class InstallmentChildModel {

    /**
     * Stored and shown exactly as given, with no numeric parsing or formatting.
     */
    private String payAmount;
    private String date;
    private boolean isPayed;

    public InstallmentChildModel(String payAmount, String date, boolean isPayed) {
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
