/*
 * Shows an installment payment plan as a vertical list of one summary header plus one row per
 * payment. The activity plugs into its base class through hook overrides: initPresenter supplies
 * an InstallmentPresenter, getContentView supplies the layout, and the hide and show methods
 * toggle the list. When the presenter delivers an InstallmentModel, onSuccess builds the list for
 * it.
 */
package com.telrira.mygeocell.activities.installment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.activities.ActiveServicesActivity;
import com.telrira.mygeocell.activities.installment.model.InstallmentModel;
import com.telrira.mygeocell.activities.installment.recycler.InstallmentRecyclerAdapter;
import com.telrira.mygeocell.fragment.NetworkOrServerErrorFragment;
import com.telrira.mygeocell.test_shit.ActiveServicesPresenter;

public class InstallmentActivity extends ActiveServicesActivity implements InstallmentView, NetworkOrServerErrorFragment.ResetNetworkCallback {

    @BindView(R.id.recyclerView)
    protected RecyclerView recyclerView; // header plus one row per installment payment

    private InstallmentPresenter presenter;

    @Override
    protected ActiveServicesPresenter initPresenter() {
        // The presenter is kept in a field as well as returned, and this activity is passed as
        // both its Context and its InstallmentView.
        presenter = new InstallmentPresenter(this, this);
        return presenter;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_installment;
    }

    @Override
    protected void hideLoadedContent() {
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    protected void showLoadedContent() {
        recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRefresh() {
        // Only delegates to the base class and adds no installment-specific refresh work.
        super.onRefresh();
    }

    @Override
    public void onSuccess(InstallmentModel installmentModel) {
        // A new layout manager and adapter are created on every success, so each reload replaces
        // the previous list contents.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        final InstallmentRecyclerAdapter adapter = new InstallmentRecyclerAdapter(this, installmentModel);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }
}
