/*
 * Builds an update-notice dialog from an Update model and shows it itself when the version check
 * passes. The constructor fills the texts and sets skipping on or off from canSkip. The confirm
 * button opens update.link, or first tries update.action. The skip button finishes the host
 * activity and restarts MainActivity.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.TextView
import com.dorlelor.android.R
import com.dorlelor.android.model.Update
import com.dorlelor.android.ui.MainActivity

@SuppressLint("SetTextI18n")
class DialogUpdate(
    context: Context,
    callback: () -> Unit,
    update: Update) : Dialog(context) {

    init {
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.setContentView(R.layout.dialog_update)
        this.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
        // When canSkip is false, back presses and outside taps don't dismiss the dialog, so only
        // the confirm button acts.
        this.setCancelable(update.canSkip)
        findViewById<TextView>(R.id.update_title).text = update.title
        findViewById<TextView>(R.id.update_description).text = update.content
        val confirmButton: Button = findViewById(R.id.update_button)
        val cancelButton: Button = findViewById(R.id.cancel_button)

        cancelButton.text = update.skipText
        confirmButton.text = update.updateText

        if (update.canSkip) {
            cancelButton.visibility = View.VISIBLE
        } else {
            cancelButton.visibility = View.GONE
        }

        confirmButton.setOnClickListener {
            if (update.islink) {
                // With islink set, the action URI is never tried.
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(update.link)))
            } else {
                try {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(update.action)
                    context.startActivity(intent)
                }catch (e:Exception) {
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(update.link)))
                }
            }
        }

        cancelButton.setOnClickListener {
            (context as Activity).finish()
            context.startActivity(Intent(context, MainActivity::class.java))
        }

        // The version is parsed as an Int, so "15" shows the dialog and "14" does not.
        if (update.version.toInt() > 14) {
            show()
        }
    }
}
