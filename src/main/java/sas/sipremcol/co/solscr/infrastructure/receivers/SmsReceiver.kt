/*
 * Reads incoming SMS PDUs and joins the message bodies into one text. If the text starts with the
 * "<#>" marker, it extracts a six-character code and saves it in the "change_password" preferences
 * under "pass_code", the same file and key CambioPassActivity declares. It then sends a local
 * broadcast with CambioPassActivity.ACTION_CODE_SMS_RECEIVED.
 */
package sas.sipremcol.co.solscr.infrastructure.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.telephony.SmsMessage

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.firebase.crashlytics.FirebaseCrashlytics

import sas.sipremcol.co.solscr.ui.activities.CambioPassActivity

class SmsReceiver: BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        try {
          intent!!.extras?.let { bundle ->
              val mess = bundle.get("pdus") as Array<Any>
              val messages: Array<SmsMessage?> = arrayOfNulls(mess.size)
              var msg_sms = ""
              var msg = ""
              // Bodies of all PDUs are concatenated, so a code split across a multi-part SMS is
              // read as one string.
              for (i in messages.indices) {
                  messages[i] = SmsMessage.createFromPdu(mess[i] as ByteArray)
                  msg_sms += """SMS From: ${messages[i]?.originatingAddress} : """
                  msg_sms += """${messages[i]?.messageBody}
"""
                  msg += messages[i]?.messageBody
              }

              // The text must be at least nine characters long. A shorter text makes msg[8] throw,
              // and that exception ends in the catch below.
              if (msg.startsWith("<#>")){
                  // The six characters after the "<#>" prefix hold the verification code
                  val code = "" + msg[3] + msg[4] + msg[5] + msg[6] + msg[7] + msg[8]
                  val sharedPreferences = context?.getSharedPreferences("change_password", Context.MODE_PRIVATE)
                  sharedPreferences?.edit()?.putString("pass_code", code)?.apply()
                  // The code is stored before the broadcast is sent, so any listener reacting to
                  // the broadcast can already read pass_code.
                  LocalBroadcastManager.getInstance(context!!).sendBroadcast(
                      Intent(CambioPassActivity.ACTION_CODE_SMS_RECEIVED)
                  )
              }

          }
        } catch (ex: Exception) {
            ex.printStackTrace()
            FirebaseCrashlytics.getInstance().log(ex.toString())
        }
    }
}
