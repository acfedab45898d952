/*
 * Base screen for offer lists. Subclasses supply the layout, read their own arguments, build an
 * OffersPresenter and start the fetch. This class handles the shared loading, refresh and error
 * display. onCreateView binds the views and reads the MethodType argument, then calls parseBundle,
 * initPresenter and startGettingInfo(false) in that order, so a subclass's startGettingInfo can
 * rely on its parsed fields and its presenter. The pullToRefresh flag is shared by onRefresh,
 * onPreRequest, the success callbacks and onError: it decides whether the full-screen progress bar
 * is shown and whether the list must be made visible again. Errors, whether local or posted on
 * EventBus, end in onError and go to the attached ServerErrorCallback.
 */
package com.telrira.mygeocell.templates_package.fragments.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.analytics.IScreen;
import com.telrira.mygeocell.events.OnErrorOccurredEvent;
import com.telrira.mygeocell.events.OnServerErrorEvent;
import com.telrira.mygeocell.events.ServerErrorCallback;
import com.telrira.mygeocell.fragment.BaseFragment;
import com.telrira.mygeocell.networks.model.ContentNode;
import com.telrira.mygeocell.networks.model.ContentNodeFieldKeyType;
import com.telrira.mygeocell.networks.model.login_registration.MethodType;
import com.telrira.mygeocell.templates_package.fragments.views.OffersView;
import com.telrira.mygeocell.templates_package.presenters.OffersPresenter;
import com.telrira.mygeocell.utils.AppUtils;
import com.telrira.mygeocell.utils.ContentNodeFieldArray;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class BaseOffersFragment extends BaseFragment implements OffersView, SwipeRefreshLayout.OnRefreshListener {


	@BindView(R.id.recyclerView)
	protected RecyclerView recyclerView;
	@BindView(R.id.progressBar)
	protected View progressBar;

	@BindView(R.id.swipe)
	protected SwipeRefreshLayout swipeRefreshLayout;


	protected MethodType methodType;
	protected Bundle bundle;
	protected OffersPresenter presenter;
	protected String title;
	protected String title1;
	/**
	 * True only while a swipe refresh is in progress; onRefresh sets it, and onSuccessFields,
	 * onSuccessChildren and onError clear it.
	 */
	protected boolean pullToRefresh = false;
	protected ServerErrorCallback serverErrorCallback;

	@Override
	public void setFragmentTag() {
		// Uses the runtime class name, so each concrete subclass gets its own tag.
		fragmentTag = getClass().getName();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(getLayout(), container, false);
		ButterKnife.bind(this, view);

		bundle = getArguments();
		// Arguments must be set before the fragment is shown; if getArguments() returns null, this
		// line throws.
		methodType = (MethodType) bundle.getSerializable("methodType");
		parseBundle();
		presenter = initPresenter();
		// false keeps any cached response; only a swipe refresh passes true.
		startGettingInfo(false);

		swipeRefreshLayout.setOnRefreshListener(this);

		return view;
	}

	protected abstract int getLayout();

	protected abstract void parseBundle();

	protected abstract OffersPresenter initPresenter();

	@Override
	public void onStart() {
		super.onStart();
		// Registration is guarded in both onStart and onResume because EventBus throws when the
		// same object registers twice; the same guard keeps unregister in onPause and onStop from
		// failing on the second call.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}
	}

	@Override
	public void onSuccessFields(ContentNodeFieldArray fields) {
		try {
			title1 = AppUtils.getTitle(fields, ContentNodeFieldKeyType.TITLE1);
			// The fragment may have no activity when the response arrives, so the title and screen
			// tracking are set only when one is present.
			if (getActivity() != null) {
				getActivity().setTitle(title1);
				if (title1 != null && !title1.isEmpty()) {
					setTrackingScreen(IScreen.Factory.create(title1));
				}
			}
			pullToRefresh = false;
		} catch (Exception e) {
			// Any failure while reading the fields is shown as the generic error through onError.
			onError(getString(R.string.error_occurred));
		}
	}

	@Override
	public void onSuccessChildren(List<ContentNode> nodeList) {
		// Reverses the hiding done by onRefresh.
		recyclerView.setVisibility(View.VISIBLE);
		pullToRefresh = false;
	}

	@Override
	public void onRefresh() {
		pullToRefresh = true;
		// The list stays hidden until onSuccessChildren or onError shows it again.
		recyclerView.setVisibility(View.GONE);
		startGettingInfo(true);
	}

	protected abstract void startGettingInfo(boolean resetCache);

	@Override
	public void onPreResponse() {
		progressBar.setVisibility(View.GONE);
		swipeRefreshLayout.setEnabled(true);
		swipeRefreshLayout.setRefreshing(false);
	}

	public void attachListener(ServerErrorCallback serverErrorCallback) {
		this.serverErrorCallback = serverErrorCallback;
	}

	@Override
	public void onPreRequest() {
		// During a swipe refresh the SwipeRefreshLayout spinner is already showing, so the
		// progress bar is skipped and swiping stays enabled.
		if (!pullToRefresh) {
			progressBar.setVisibility(View.VISIBLE);
			swipeRefreshLayout.setEnabled(false);
		}
	}

	@Override
	public void onError(String errorMessage) {
		// Only a failed refresh needs the list restored, because a first load never hid it here.
		if (pullToRefresh) {
			recyclerView.setVisibility(View.VISIBLE);
			pullToRefresh = false;
		}
		// With no listener attached, this class displays the message nowhere.
		if (serverErrorCallback != null) {
			serverErrorCallback.onServerError(errorMessage);
		}
	}

	@Subscribe
	public void onServerError(OnServerErrorEvent event) {
		onError(event.getMessage());
	}

	@Subscribe
	public void onErrorOccurred(OnErrorOccurredEvent event) {
		// The event's contents are not read; the generic message is always used.
		onError(getString(R.string.error_occurred));
	}

	@Override
	public void onDestroy() {
		// presenter is still null if onCreateView never ran.
		if(presenter != null) {
			presenter.detachListener();
		}
		super.onDestroy();
	}
}
