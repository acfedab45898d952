// Stand-in for androidx.percentlayout's PercentLayoutHelper: only its PercentLayoutInfo holder.
package androidx.percentlayout.widget;

public class PercentLayoutHelper {
    public static class PercentLayoutInfo {
        public float rightMarginPercent = -1f;
    }
}
