/*
 * Shows a result page with an icon, a description and one button, all read from a Serializable
 * PageData that createInstance stores in the arguments. What the button does comes from
 * buttonClickListener. The host must assign that listener before the view is created, because
 * onViewCreated copies it onto the button only once.
 */
package com.telrira.mygeocell.activities.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.telrira.mygeocell.R
import com.telrira.mygeocell.fragment.BaseFragment
import java.io.Serializable

class PaymentErrorSuccessFragment : BaseFragment() {
    private lateinit var imageView: ImageView
    private lateinit var textView: TextView
    private lateinit var actionButton: Button

    /**
     * Not stored in the arguments, so setting it after onViewCreated has no effect on the button.
     */
    var buttonClickListener: View.OnClickListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_error_success_with_no_network, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews(view)

        // requireArguments throws if the fragment was not built through createInstance.
        val model = requireArguments().getSerializable(PAGE_DATA) as PageData
        imageView.setImageResource(model.icon)
        textView.text = model.text
        actionButton.text = model.buttonText
        actionButton.setOnClickListener(buttonClickListener)
    }

    private fun initViews(view: View) {
        imageView = view.findViewById(R.id.imageView)
        textView = view.findViewById(R.id.descriptionTextView)
        actionButton = view.findViewById(R.id.mainButton)
    }

    companion object {
        private const val PAGE_DATA = "pageData"
        fun createInstance(pageData: PageData): PaymentErrorSuccessFragment {
            val fragment = PaymentErrorSuccessFragment()
            fragment.arguments = Bundle().apply {
                putSerializable(PAGE_DATA, pageData)
            }
            return fragment
        }
    }

    /**
     * icon is a drawable resource id, passed straight to setImageResource.
     */
    data class PageData(
        val icon: Int,
        val text: String,
        val buttonText: String,
    ) : Serializable

}
