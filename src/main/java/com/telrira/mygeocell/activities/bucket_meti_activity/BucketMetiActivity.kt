/*
 * Shows offers as a vertical list and implements the BucketMetiView callbacks. ButterKnife fills
 * the views through the annotated fields. initPresenter creates a BucketMetiPresenter, whose
 * success path ends in onListLoaded. onListLoaded builds a new adapter each time, using the node
 * action type that parseIntent read from the intent. A subscribed event opens another instance of
 * this screen with the GET_BUCKET_METI_OFFERS method type, passing on the current title and
 * balance.
 */
package com.telrira.mygeocell.activities.bucket_meti_activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import butterknife.BindView
import com.telrira.mygeocell.R
import com.telrira.mygeocell.activities.ActiveServicesActivity
import com.telrira.mygeocell.events.OnMoreServicesClickedEvent
import com.telrira.mygeocell.fragment.NetworkOrServerErrorFragment
import com.telrira.mygeocell.networks.model.ContentNode
import com.telrira.mygeocell.networks.model.NodeActionType
import com.telrira.mygeocell.networks.model.login_registration.MethodType
import com.telrira.mygeocell.test_shit.ActiveServicesPresenter
import com.telrira.mygeocell.utils.AppUtils
import com.telrira.mygeocell.view.adapter.BucketMetiListAdapter
import org.greenrobot.eventbus.Subscribe

class BucketMetiActivity : ActiveServicesActivity(), BucketMetiView, NetworkOrServerErrorFragment.ResetNetworkCallback, SwipeRefreshLayout.OnRefreshListener {

    @JvmField
    @BindView(R.id.recyclerView)
    var recyclerView: RecyclerView? = null
    @JvmField
    @BindView(R.id.fragment)
    var fragment: View? = null
    @JvmField
    @BindView(R.id.swipe)
    var swipeRefreshLayout: SwipeRefreshLayout? = null
    @JvmField
    @BindView(R.id.balance_det_act_loader_layout)
    var loaderLayout: View? = null
    @JvmField
    @BindView(R.id.balance_det_act_loader)
    var loader: ProgressBar? = null
    private var presenter_2: BucketMetiPresenter? = null
    /**
     * Assigned only in initRecycler, so reading it before the first list arrives throws.
     */
    private lateinit var adapter: BucketMetiListAdapter
    /**
     * Null when the intent carries no "nodeActionType" extra.
     */
    private var nodeActionType: NodeActionType? = null

    override fun getContentView(): Int {
        return R.layout.activity_bucket_meti
    }

    override fun initPresenter(): ActiveServicesPresenter {
        // Stores the presenter in the inherited presenter property and returns that same instance.
        presenter = BucketMetiPresenter(this, this)
        return presenter
    }

    /**
     * Changes only the list's visibility; the loader and error views are left alone.
     */
    override fun hideLoadedContent() {
        recyclerView!!.visibility = View.GONE
    }

    override fun showLoadedContent() {
        recyclerView!!.visibility = View.VISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.assignTextSize(this)
    }

    override fun parseIntent() {
        // The base parsing runs first. The cast to a nullable type gives null, not an exception,
        // when the extra is missing.
        super.parseIntent()
        nodeActionType = intent.getSerializableExtra("nodeActionType") as NodeActionType?
    }

    override fun onListLoaded(ls: List<ContentNode>) {
        // Every load replaces the layout manager and adapter, so a refresh drops the previous list
        // state.
        initRecycler(ls)
    }

    private fun initRecycler(ls: List<ContentNode>) {
        recyclerView!!.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        adapter = BucketMetiListAdapter(this, ls, true, nodeActionType)
        recyclerView!!.adapter = adapter
    }


    /**
     * EventBus calls this when an OnMoreServicesClickedEvent is posted to a bus this activity is
     * registered with.
     */
    @Subscribe
    fun moreButtonClicked(click: OnMoreServicesClickedEvent) {
        val intent = Intent(this, BucketMetiActivity::class.java)
        intent.putExtra("methodType", MethodType.GET_BUCKET_METI_OFFERS)
        // titleTextView and balance are inherited members of the base activity.
        intent.putExtra("title", titleTextView.text)
        intent.putExtra("balance", balance)
        startActivity(intent)
    }

}
