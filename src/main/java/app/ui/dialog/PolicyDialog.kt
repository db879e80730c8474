/*
 * A full-height bottom sheet that fills one layout with either the privacy or the terms title and
 * text. The choice comes from the policy type saved in its arguments, and the sheet closes when
 * its close view is clicked.
 */
package app.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.beldevik.R

// Full-height sheet showing the privacy policy or the terms of use
class PolicyDialog() : BottomSheetFragment() {
    constructor(type: PolicyType) : this() {
        // The type is kept in the arguments bundle rather than a field, so a sheet recreated
        // through the empty constructor still reads it.
        arguments = Bundle().apply { putString("type", type.name) }
    }

    override val isFullHeight = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_policy, container, false)
        // Any stored name other than PRIVACY shows the terms; requireArguments throws if no
        // arguments were ever set.
        val privacy = requireArguments().getString("type") == PolicyType.PRIVACY.name
        view.findViewById<TextView>(R.id.policyTitle).setText(if (privacy) R.string.privacy_policy_title else R.string.terms_title)
        view.findViewById<TextView>(R.id.policyText).setText(if (privacy) R.string.privacy_policy_text else R.string.terms_text)
        view.findViewById<View>(R.id.policyClose).setOnClickListener { dismiss() }
        return view
    }
}
