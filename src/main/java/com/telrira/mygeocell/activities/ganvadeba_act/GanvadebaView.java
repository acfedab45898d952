/*
 * Callbacks the presenter uses to give the installment screen its header values, its schedule
 * items and any error text.
 */
package com.telrira.mygeocell.activities.ganvadeba_act;

import java.util.ArrayList;

public interface GanvadebaView {
   void onListHeaderLoaded(String model,String subTitleLeft, String subTitleRight, int percent, String percentageText);
   void onListItemsLoaded(ArrayList<GanvadebaModel.GanvadebaModelItem> items);
   void onError(String error);
}
