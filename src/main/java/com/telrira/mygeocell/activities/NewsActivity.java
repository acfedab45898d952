/*
 * Shows one news item, with an optional image, a title, a date and a web page. The item comes
 * either from a NewsModel passed in the launching intent or from the server, fetched by id.
 * onCreate picks the path: with no id it renders at once through initViews. With an id,
 * getNewsItem shows a progress overlay, calls the network, maps the result with getNewsModel and
 * then renders. Every failure, including having no connection, puts an error fragment in the
 * fragment container, and its retry button runs getNewsItem again with the stored id.
 */
package com.telrira.mygeocell.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.telrira.mygeocell.R;
import com.telrira.mygeocell.fragment.NetworkOrServerErrorFragment;
import com.telrira.mygeocell.model.news.NewsModel;
import com.telrira.mygeocell.networks.NetworkCalls;
import com.telrira.mygeocell.networks.model.ContentNodeFieldKeyType;
import com.telrira.mygeocell.networks.model.GetNewsItemBody;
import com.telrira.mygeocell.networks.model.GetNewsItemResult;
import com.telrira.mygeocell.utils.AppUtils;
import com.telrira.mygeocell.utils.ContentNodeFieldArray;
import com.telrira.mygeocell.utils.Settings;

public class NewsActivity extends BaseActivity {
    /**
     * Intent extra keys; the two createIntent overloads write them and onCreate reads them back.
     */
    private static final String MODEL = "model";
    private static final String NEWS_ID = "newsId";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.dateTextView)
    TextView dateTextView;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.progressBarContainer)
    View progressBarContainer;
    @BindView(R.id.main_fragment_container)
    View mainFragmentContainer;

    private NewsModel model;

    /**
     * Holds -1 when the intent carries no id, which selects rendering from the passed model.
     */
    private Integer newsId;

    public static Intent createIntent(Context context, NewsModel model) {
        Intent intent = new Intent(context, NewsActivity.class);
        intent.putExtra(MODEL, model);
        return intent;
    }

    public static Intent createIntent(Context context, Integer newsId) {
        Intent intent = new Intent(context, NewsActivity.class);
        intent.putExtra(NEWS_ID, newsId);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.assignTextSize(this);
        Intent intent = getIntent();
        // The toolbar is set up before either path, so the title and back arrow show while loading
        // and on error.
        initToolbar();
        model = (NewsModel) intent.getSerializableExtra(MODEL);

        // Example: an intent from createIntent(context, 42) yields 42 and triggers a fetch. An
        // intent from createIntent(context, model) has no id extra, so the default -1 comes back
        // and the passed model is rendered directly; that model must then be non-null.
        newsId = intent.getIntExtra(NEWS_ID, -1);
        if (newsId == -1) {
            initViews();
        } else {
            getNewsItem(newsId);
        }
    }

    private void getNewsItem(Integer newsId) {
        // The overlay stays up until one of the callbacks, or the offline branch, hides it.
        progressBarContainer.setVisibility(View.VISIBLE);
        if (AppUtils.isNetworkAvailable(this)) {
            NetworkCalls.getNewsItem(new GetNewsItemBody(newsId), new NetworkCalls.CustomBaseCallbackListener() {
                @Override
                public void onSuccess(Object response) {
                    progressBarContainer.setVisibility(View.GONE);
                    // A failed cast, a missing field in the result or an error while rendering all
                    // lead to the same generic error screen.
                    try {
                        GetNewsItemResult result = (GetNewsItemResult) response;
                        model = getNewsModel(result);
                        NewsActivity.this.initViews();
                    } catch (Exception e) {
                        showErrorFragment(getString(R.string.error_occurred));
                    }
                }

                @Override
                public void onError(int errorCode, String message) {
                    NewsActivity.this.progressBarContainer.setVisibility(View.GONE);
                    showErrorFragment(getString(R.string.error_occurred));
                    // Super runs after the local handling, so the base listener's own error
                    // handling still happens.
                    super.onError(errorCode, message);
                }

                @Override
                public void onFailure(Throwable throwable) {
                    NewsActivity.this.progressBarContainer.setVisibility(View.GONE);
                    showErrorFragment(getString(R.string.error_occurred));
                    super.onFailure(throwable);
                }
            });
        } else {
            progressBarContainer.setVisibility(View.GONE);
            showErrorFragment(getString(R.string.no_internet));
        }
    }

    /**
     * Each field is read for the user's current language, taken from Settings as an integer.
     * TITLE1 becomes the title, TITLE2 the date, URL the page link and PHOTO_URL the image.
     */
    private NewsModel getNewsModel(GetNewsItemResult result) {
        int type = Settings.getInstance().getLanguage().getIntValue();
        ContentNodeFieldArray fields = result.getParamsBody().getFields();
        String name = AppUtils.getTitle(type, fields, ContentNodeFieldKeyType.TITLE1);
        String date = AppUtils.getTitle(type, fields, ContentNodeFieldKeyType.TITLE2);
        String url = AppUtils.getTitle(type, fields, ContentNodeFieldKeyType.URL);
        String imageUrl = AppUtils.getTitle(type, fields, ContentNodeFieldKeyType.PHOTO_URL);

        return new NewsModel(imageUrl, name, date, url);
    }

    private void showErrorFragment(String errorMessage) {
        mainFragmentContainer.setVisibility(View.VISIBLE);
        NetworkOrServerErrorFragment errorFragment = NetworkOrServerErrorFragment.createInstance(errorMessage);
        errorFragment.attachListener(new NetworkOrServerErrorFragment.ResetNetworkCallback() {
            @Override
            public void onTryAgainClicked() {
                // The container is hidden before retrying so it no longer covers the progress
                // overlay; another failure shows it again.
                mainFragmentContainer.setVisibility(View.GONE);
                getNewsItem(newsId);
            }
        });
        replaceFragment(R.id.main_fragment_container, errorFragment);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_news;
    }

    private void initViews() {
        // A null image URL hides the image view entirely rather than leaving an empty placeholder
        // area.
        if (model.getImageUrl() != null) {
            imageView.setVisibility(View.VISIBLE);
            Glide
                    .with(this)
                    .load(model.getImageUrl())
                    .crossFade()
                    .placeholder(R.color.colorPrimary)
                    .into(imageView);
        } else {
            imageView.setVisibility(View.GONE);
        }

        titleTextView.setText(model.getTitle());
        dateTextView.setText(model.getDate());

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return handleShouldOverrideUrlLoading(request.getUrl().toString());
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return handleShouldOverrideUrlLoading(url);
            }

            // Web links open in an external browser instead of inside the WebView
            boolean handleShouldOverrideUrlLoading(String url) {
                if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
                    NewsActivity.this.startActivity(
                            new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    return true;
                } else {
                    // Returning false lets the WebView load any other scheme, or a null URL, by
                    // itself.
                    return false;
                }
            }
        });

        // The first page is loaded directly. loadUrl does not pass through
        // shouldOverrideUrlLoading, so only links followed after this open outside the app.
        webView.loadUrl(model.getLink());
    }

    private void initToolbar() {
        toolbar.setTitle(R.string.news);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_arrow);
    }
}
