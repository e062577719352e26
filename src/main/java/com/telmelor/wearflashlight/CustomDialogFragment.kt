/*
 * Rating prompt dialog with four buttons. Close and No only dismiss it, Yes dismisses and then
 * requests a rating through Helpers, and Never stores IS_RATING_ALLOWED as false through
 * SharedPreferencesInvoker before dismissing.
 */
package com.telmelor.wearflashlight

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.DialogFragment
import java.util.LinkedHashMap

/**
 * Rating prompt. The hosting activity is used both for the rating request and for saving the
 * opt-out.
 */
class CustomDialogFragment : DialogFragment() {
    /**
     * Resolved on each use, and throws if the dialog is no longer attached.
     */
    private val _activity: Activity get() = requireActivity()
    /**
     * Set in onViewCreated; reading any of these buttons before then throws.
     */
    private lateinit var closeButton: ImageButton
    private lateinit var yesButton: AppCompatButton
    private lateinit var noButton: AppCompatButton
    private lateinit var neverButton: AppCompatButton

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_custom_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Find views
        closeButton = view.findViewById(R.id.btnClose)
        yesButton = view.findViewById(R.id.btnRate)
        noButton = view.findViewById(R.id.btnCancel)
        neverButton = view.findViewById(R.id.btnNever)

        // Setup click listeners
        closeButton.setOnClickListener {
            dismiss()
        }

        // Nothing is saved here, so No acts the same as the close button.
        noButton.setOnClickListener {
            dismiss()
        }

        yesButton.setOnClickListener {
            dismiss()
            Helpers.askRatings(_activity)
        }

        neverButton.setOnClickListener {
            // A one-entry map, because saveProperties takes a batch of properties and only the
            // opt-out key is written.
            val properties: MutableMap<String, Any> = LinkedHashMap()
            properties[SharedPreferencesInvoker.IS_RATING_ALLOWED] = false
            SharedPreferencesInvoker.getInvoker(_activity).saveProperties(properties)
            dismiss()
        }
    }
}
