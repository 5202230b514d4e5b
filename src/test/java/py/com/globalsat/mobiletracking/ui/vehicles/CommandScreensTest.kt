/*
 * Follows one command through the queue list, the form that sends it and its detail screen, and
 * back to the list to delete it. The list starts the form for a result, and the test passes the
 * form's result back with receiveResult; only after that does the list show the sent command.
 * Every check waits with await, since the list, the dropdown and the detail each fill after a
 * server call.
 */
package py.com.globalsat.mobiletracking.ui.vehicles

import android.app.Activity
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import py.com.globalsat.mobiletracking.R
import py.com.globalsat.mobiletracking.StandInServerTest
import py.com.globalsat.mobiletracking.ui.commandform.CommandFormActivity
import py.com.globalsat.mobiletracking.ui.commandslist.CommandsListActivity
import py.com.globalsat.mobiletracking.ui.commandview.CommandViewActivity

@RunWith(RobolectricTestRunner::class)
class CommandScreensTest : StandInServerTest() {
    @Test
    fun aSentCommandIsQueuedShowsInItsDetailAndIsDeleted() {
        // The picked truck's queue holds one command to start with.
        loginWithTruck()
        val list = Robolectric.buildActivity(CommandsListActivity::class.java).setup().get()
        val rows = list.findViewById<RecyclerView>(R.id.commandsList)
        await("the queue") { rows.adapter!!.itemCount == 1 }
        assertEquals(listOf("Request position"), rowTexts(rows, R.id.commandName))

        // The add button opens the form for the picked vehicle.
        list.findViewById<android.view.View>(R.id.fabAddCommand).performClick()
        // The form is started for a result, so its intent comes from nextStartedActivityForResult.
        val formIntent = shadowOf(list).nextStartedActivityForResult
        assertEquals(CommandFormActivity::class.java.name, formIntent.intent.component!!.className)
        val form = Robolectric.buildActivity(CommandFormActivity::class.java, formIntent.intent).setup().get()
        val dropdown = form.findViewById<AutoCompleteTextView>(R.id.commandDropdown)
        // Three commands are offered, and the dropdown is usable only once its adapter has them.
        await("the commands") { dropdown.adapter != null && dropdown.adapter.count == 3 }
        // The listener is called directly with position 0 in place of a tap on the first item.
        dropdown.onItemClickListener.onItemClick(null, dropdown, 0, 0)
        // The value the command is sent with.
        form.findViewById<TextView>(R.id.value).text = "1"
        form.findViewById<android.view.View>(R.id.sendButton).performClick()
        // Sending asks for confirmation before anything is sent.
        confirmLastDialog()
        // The form finishes on its own after a successful send, with RESULT_OK.
        await("the form's answer") { form.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(form).resultCode)
        // Robolectric does not deliver the result to the list itself, so it is handed back here.
        shadowOf(list).receiveResult(formIntent.intent, shadowOf(form).resultCode, shadowOf(form).resultIntent)
        await("the sent command in the queue") { rows.adapter!!.itemCount == 2 }
        assertEquals(listOf("Request position", "Block engine"), rowTexts(rows, R.id.commandName))

        // A row opens the command's detail.
        rows.getChildAt(1).performClick()
        // The detail is built from the intent the row click started.
        val detail = Robolectric.buildActivity(CommandViewActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        val name = detail.findViewById<TextView>(R.id.commandNameText)
        await("the detail") { name.text.isNotEmpty() }
        assertEquals("Block engine", name.text.toString())
        // A command that was just sent shows Waiting.
        assertEquals("Waiting", detail.findViewById<TextView>(R.id.statusText).text.toString())

        // The waiting command's delete button asks first, then the queue loses it.
        rows.getChildAt(1).findViewById<android.view.View>(R.id.commandActionButton).performClick()
        // Delete asks first, and only the confirmation removes the row.
        confirmLastDialog()
        await("the deletion") { rows.adapter!!.itemCount == 1 }
        assertEquals(listOf("Request position"), rowTexts(rows, R.id.commandName))
    }
}
