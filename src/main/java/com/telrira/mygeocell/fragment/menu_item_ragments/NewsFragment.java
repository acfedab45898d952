/*
 * Shows a vertical list of news items fetched from the server, with a progress bar while loading
 * and an error panel in a child container when the device is offline or the request fails.
 * onCreateView binds the views and calls getContent, which resets the screen to its loading state
 * and then either requests the news or shows the no-internet error. A successful response feeds a
 * new NewsListAdapter. An error or failure places an error fragment whose retry button calls
 * getContent again, so the load can repeat any number of times.
 */
package com.telrira.mygeocell.fragment.menu_item_ragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.activities.NewsActivity;
import com.telrira.mygeocell.analytics.IScreen;
import com.telrira.mygeocell.analytics.Screen;
import com.telrira.mygeocell.fragment.BaseFragment;
import com.telrira.mygeocell.fragment.NetworkOrServerErrorFragment;
import com.telrira.mygeocell.model.news.NewsModel;
import com.telrira.mygeocell.networks.NetworkCalls;
import com.telrira.mygeocell.networks.model.ContentNode;
import com.telrira.mygeocell.networks.model.GetNewsBody;
import com.telrira.mygeocell.networks.model.GetNewsResult;
import com.telrira.mygeocell.networks.model.login_registration.MethodType;
import com.telrira.mygeocell.utils.AppUtils;
import com.telrira.mygeocell.view.adapter.NewsListAdapter;

import java.util.ArrayList;
import java.util.List;

public class NewsFragment extends BaseFragment {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.fragmentContainer)
    FrameLayout fragmentContainer;

    private ArrayList<NewsModel> ls;
    private NewsListAdapter adapter;

    /**
     * Bundle key written by createInstance(Integer) and read and removed in onCreateView.
     */
    private static final String NEWS_ID = "newsId";
    /**
     * Set only when the arguments carried an id; after that it holds the id that was passed to the
     * detail screen.
     */
    private Integer newsId;


    public NewsFragment() {
    }

    @Override
    public void setFragmentTag() {
        // The fully qualified class name serves as the tag.
        fragmentTag = NewsFragment.class.getName();
    }

    public static NewsFragment createInstance() {
        return new NewsFragment();
    }

    /**
     * putInt takes an int, so a null newsId is unboxed and throws NullPointerException here.
     */
    public static NewsFragment createInstance(Integer newsId) {
        NewsFragment fragment = new NewsFragment();
        Bundle args = new Bundle();
        args.putInt(NEWS_ID, newsId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_news, container, false);
        ButterKnife.bind(this, v);
        // The list request starts before the arguments are checked, so the list loads underneath
        // even when a detail screen is launched at once.
        getContent();

        Bundle args = getArguments();
        if (args != null) {
            // Only instances built with an id carry this key, until it is consumed; this opens that
            // item's details right away on top of the list, once.
            if (args.containsKey(NEWS_ID)) {
                newsId = args.getInt(NEWS_ID);
                args.remove(NEWS_ID);
                startActivity(NewsActivity.createIntent(getContext(), newsId));
            }
        }

        return v;
    }


    /**
     * Every attempt, retries included, first hides the list and any earlier error panel and shows
     * only the spinner. Exactly one of the branches below then hides the spinner again.
     */
    private void getContent() {
        recyclerView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        fragmentContainer.setVisibility(View.GONE);
        // When offline, no request is made at all and the no_internet message is shown straight
        // away.
        if (AppUtils.isNetworkAvailable(getContext())) {

            GetNewsBody getNewsBody = new GetNewsBody(MethodType.GET_NEWS);

            NetworkCalls.getNews(getNewsBody, new NetworkCalls.CustomBaseCallbackListener() {


                @Override
                public void onSuccess(Object result) {

                    // The response can arrive after the fragment has left its activity. The guard
                    // skips all view work then, since getString and the bound views need an
                    // attached fragment.
                    if (getActivity() != null && isAdded()) {
                        progressBar.setVisibility(View.GONE);
                        // The result is cast to GetNewsResult, and the children of its params body
                        // become the rows of the list.
                        List<ContentNode> contentNodeList = ((GetNewsResult) result).getParamsBody().getChildren();
                        initRecycler(contentNodeList);
                    }
                }

                @Override
                public void onError(int errorCode, String errorMessage) {
                    if (getActivity() != null && isAdded()) {
                        progressBar.setVisibility(View.GONE);
                        showErrorFragment(getString(R.string.error_occurred));
                        // The listener's own error handling runs only after the error panel is
                        // already showing.
                        super.onError(errorCode, errorMessage);
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    if (getActivity() != null && isAdded()) {
                        progressBar.setVisibility(View.GONE);
                        showErrorFragment(getString(R.string.error_occurred));
                        super.onFailure(t);
                    }
                }


            });
        } else {
            progressBar.setVisibility(View.GONE);
            showErrorFragment(getString(R.string.no_internet));
        }
    }

    /**
     * Each call builds a new error fragment with the given message and hands it to replaceFragment
     * for fragmentContainer. Its retry callback reruns getContent, which hides this container
     * again before loading.
     */
    private void showErrorFragment(String error) {
        fragmentContainer.setVisibility(View.VISIBLE);
        NetworkOrServerErrorFragment networkOrServerErrorFragment = NetworkOrServerErrorFragment.createInstance(error);
        networkOrServerErrorFragment.attachListener(new NetworkOrServerErrorFragment.ResetNetworkCallback() {
            @Override
            public void onTryAgainClicked() {
                getContent();
            }
        });
        replaceFragment(R.id.fragmentContainer, networkOrServerErrorFragment);
    }

    /**
     * A new adapter and layout manager are made on each successful load, so a successful retry
     * shows only the latest results.
     */
    private void initRecycler(List<ContentNode> contentNodeList) {
        adapter = new NewsListAdapter(getContext(), contentNodeList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setVisibility(View.VISIBLE);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);

    }

    @Override
    public IScreen getTrackingScreen() {
        // Reported to analytics as the news screen.
        return Screen.NEWS;
    }
}
