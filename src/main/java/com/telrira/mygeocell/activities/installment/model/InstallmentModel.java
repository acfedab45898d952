package com.telrira.mygeocell.activities.installment.model;

import java.util.List;

/**
 * Installment plan summary (contract titles, next payment, totals, paid share in percent) and its
 * payment schedule.
 */
public class InstallmentModel {

    private String title1;
    private String title2;
    private String title3;
    private String title4;
    private String title5;
    private String nextPaymentAmount;
    private String installmentTotalLeftAmount;
    private String installmentTotalPaidAmount;
    private int progress;
    private List children;

    public InstallmentModel(String title1, String title2, String title3, String title4, String title5,
                            String nextPaymentAmount, String installmentTotalLeftAmount,
                            String installmentTotalPaidAmount, int progress, List children) {
        this.title1 = title1;
        this.title2 = title2;
        this.title3 = title3;
        this.title4 = title4;
        this.title5 = title5;
        this.nextPaymentAmount = nextPaymentAmount;
        this.installmentTotalLeftAmount = installmentTotalLeftAmount;
        this.installmentTotalPaidAmount = installmentTotalPaidAmount;
        this.progress = progress;
        this.children = children;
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

    public String getNextPaymentAmount() {
        return nextPaymentAmount;
    }

    public String getInstallmentTotalLeftAmount() {
        return installmentTotalLeftAmount;
    }

    public String getInstallmentTotalPaidAmount() {
        return installmentTotalPaidAmount;
    }

    public int getProgress() {
        return progress;
    }

    public List getChildren() {
        return children;
    }
}
