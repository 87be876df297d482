/*
 * BroadcastScheduleAdapter is rendered in a RecyclerView inside a plain started Activity, with
 * five rows all derived from one BroadcastItem: a TODAY header, a live match, a future match with
 * a reminder, a cancelled match and a past match. Each row is reached by scrolling and idling the
 * main looper so its view holder exists. The test then reads the row's texts, visibility, progress
 * bar and child bounds. Last, it clicks the live row's watch button and the future row's bell, and
 * checks what the adapter's callbacks received, in order.
 */
package dk.tv2.android.core.ui

import android.app.Activity
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dk.tv2.android.core.domain.entity.broadcastschedule.BroadcastContentItem
import dk.tv2.android.core.domain.entity.broadcastschedule.BroadcastItem
import dk.tv2.android.core.domain.entity.broadcastschedule.HeaderItem
import dk.tv2.android.core.domain.entity.broadcastschedule.HeaderType
import dk.tv2.android.core.ui.R
import dk.tv2.android.core.ui.broadcastschedule.adapter.BroadcastScheduleAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

// The broadcast schedule is a library adapter no screen of the sources hosts; a started activity
// shows it in a RecyclerView, as a hosting screen would.
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(instrumentedPackages = ["sandbox.broadcastschedule"])
class BroadcastScheduleTest {
    @Test
    fun `the schedule shows header, live, future, cancelled and past rows, each from its item`() {
        // One clock reading anchors both the live row's times and the progress check.
        val now = System.currentTimeMillis()
        // The sport is given as fODBOLD, and the row is expected to show Fodbold, with only the
        // first letter upper case.
        val match = BroadcastItem(sport = "fODBOLD", tournamentName = "Superliga", tournamentInfo = "12. runde", teamOne = "FCK", teamTwo = "Brøndby", channelUrl = "https://play.example/tv2sport")
        // The match started 30 min ago and ends in 90 min. That is a 7_200_000 ms span with
        // 1_800_000 ms elapsed, which the progress assertions check.
        val live = BroadcastContentItem(1, match.copy(startTime = now - 1_800_000, endTime = now + 5_400_000), "18:00")
        // approximateStartTime is expected to put "ca." before the time, and isReminderEnabled
        // makes the bell start selected.
        val future = BroadcastContentItem(2, match.copy(approximateStartTime = true, importantInfo = "Med dansk kommentator"), "20:00", isReminderEnabled = true)
        val clicked = mutableListOf<Any>()
        // Clicks collect in one list, in order. A listing click adds its argument, and a bell
        // click adds [reminder flag after the click, adapter position].
        val adapter = BroadcastScheduleAdapter(
            onBroadcastListingItemClicked = { clicked += it },
            onNotificationClicked = { item, position -> clicked.add(listOf(item.isReminderEnabled, position)) },
            liveStreamFinishListener = { _, _ -> },
            onLiveItem = {},
        )
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // A RecyclerView without a layout manager lays out no rows, so LinearLayoutManager is set
        // before content is shown.
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); this.adapter = adapter }
        activity.setContentView(list)
        // Row 3 has a title and an empty teamTwo. Row 4 is the match as first built, with no times
        // or important info.
        adapter.setList(listOf(
            HeaderItem("", HeaderType.TODAY), live, future,
            BroadcastContentItem(3, match.copy(title = "Håndbold: Aflyst kamp", teamTwo = ""), "21:00"),
            BroadcastContentItem(4, match, "16:00"),
        ))
        // Idling lets the RecyclerView bind and lay out the visible rows.
        shadowOf(Looper.getMainLooper()).idle()

        // A row below the screen's end is scrolled to first, as a user would.
        fun row(position: Int): ViewGroup {
            list.scrollToPosition(position)
            shadowOf(Looper.getMainLooper()).idle()
            // findViewHolderForAdapterPosition returns null for a row that is not laid out, hence
            // the scroll and idle before it.
            return list.findViewHolderForAdapterPosition(position)!!.itemView as ViewGroup
        }
        fun <T : View> view(position: Int, id: Int): T = row(position).findViewById<T>(id)!!
        // A view that is not VISIBLE reads as null, so a hidden field can be asserted directly.
        fun text(position: Int, id: Int) = view<TextView>(position, id).let { if (it.visibility == View.VISIBLE) it.text.toString() else null }
        assertEquals("I dag", text(0, R.id.headerTitleTextView))
        // The live row is expected to join the tournament name and round with a space and the
        // teams with " - ".
        assertEquals(listOf("18:00", "Fodbold", "Superliga 12. runde", "FCK - Brøndby"), listOf(R.id.timeTextView, R.id.sportNameTextView, R.id.tournamentTextView, R.id.tournamentInfoTextView).map { text(1, it) })
        val progress = view<ProgressBar>(1, R.id.progress)
        // max is endTime - startTime, 7_200_000 ms. progress should be the roughly 1_800_000 ms
        // elapsed, with 100_000 ms of slack for time passed since now was read.
        assertEquals(7_200_000, progress.max)
        assertTrue(progress.progress in 1_800_000..1_900_000)
        assertEquals(listOf("ca. 20:00", "Med dansk kommentator"), listOf(text(2, R.id.timeTextView), text(2, R.id.importantInfoTextView)))
        // The cancelled row is expected to show "name - info" as its tournament and the title
        // where the teams would be.
        assertEquals(listOf("Superliga - 12. runde", "Håndbold: Aflyst kamp"), listOf(text(3, R.id.tournamentTextView), text(3, R.id.tournamentInfoTextView)))
        assertEquals(View.VISIBLE, view<View>(3, R.id.cancelledTextView).visibility)
        // The past row has no important info, so that view is hidden and reads null.
        assertEquals(listOf("16:00", "FCK - Brøndby", null), listOf(text(4, R.id.timeTextView), text(4, R.id.tournamentInfoTextView), text(4, R.id.importantInfoTextView)))
        // Each row's shown views have a size, stay inside the row and lie clear of one another.
        for (position in 0..4) {
            // ConstraintHelper children such as barriers and groups are skipped because they hold
            // no drawn content of their own.
            val row = row(position)
            val boxes = (0 until row.childCount).map(row::getChildAt).filter { it.visibility == View.VISIBLE && it !is ConstraintHelper }.map { Rect(it.left, it.top, it.right, it.bottom) }
            // Each pair of boxes is compared once, b before a. The message lists the row's boxes
            // if any box is empty, passes the right edge or overlaps another.
            assertTrue("row $position: $boxes", boxes.all { it.width() > 0 && it.height() > 0 && it.right <= row.width } && boxes.indices.all { a -> (0 until a).none { Rect.intersects(boxes[a], boxes[it]) } })
        }

        // Watching the live row hands on its channel; the future row's bell turns its reminder off.
        val bell = view<View>(2, R.id.notificationButton)
        // The bell starts selected because the future item's reminder is on.
        assertTrue(bell.isSelected)
        view<View>(1, R.id.watchOnPlayButton).performClick()
        bell.performClick()
        // The watch click hands on channelUrl. The bell click gives [false, 2], which means the
        // reminder is now off at adapter position 2.
        assertEquals(listOf("https://play.example/tv2sport", listOf(false, 2)), clicked)
        // The flag changed on the item object itself, so the test's own reference to future sees
        // false.
        assertFalse(future.isReminderEnabled)
    }
}
