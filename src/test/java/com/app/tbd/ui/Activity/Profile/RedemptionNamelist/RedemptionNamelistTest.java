/*
 * Walks the redemption name list from the profile. The list shows the slots left and each guest's
 * birth date and nationality. A new guest is added by picking a family member, changing the birth
 * date and relation, and ticking the terms. It is saved twice, the second time through the
 * duplicate-name warning. The list is reopened after each change to read fresh rows: 9 slots
 * become 7 after two adds, an edit renames the guest at position 1, and a delete leaves 8.
 */
package com.app.tbd.ui.Activity.Profile.RedemptionNamelist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.tbd.R;
import com.app.tbd.application.MainApplication;
import com.app.tbd.start.Host;
import com.app.tbd.ui.Activity.SplashScreen.FirstRun;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import server.ApiStandIn;

@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class RedemptionNamelistTest {

    /**
     * Taken from Robolectric's application when the test instance is created, and used to build
     * the intents that reopen the list.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void aGuestIsAddedFromFamilyEditedAndDeletedAndTheListFollows() throws Exception {
        ApiStandIn server = Host.startServer();
        try {
            Activity profile = FirstRun.profile();
            profile.findViewById(R.id.profile_name_list).performClick();
            Activity list = open(Host.next(profile));
            // The list starts with 9 slots, and each row's info line reads birth date, then
            // nationality.
            assertEquals("9 slots left", text(list, R.id.slots_left));
            assertEquals("14 Mar 1985, Malaysian", text(row(list, 0), R.id.nameList_info));

            list.findViewById(R.id.add_namelist).performClick();
            Activity guest = open(Host.next(list));
            // Saving with no first name and no relation puts an error on both fields.
            guest.findViewById(R.id.save_button).performClick();
            assertNotNull(((TextView) guest.findViewById(R.id.namelist_add_fname)).getError());
            assertNotNull(((TextView) guest.findViewById(R.id.namelist_add_relation)).getError());
            // head opens a dialog of family members, and its first item fills the form, including
            // the birth date 02 Jul 2012.
            guest.findViewById(R.id.head).performClick();
            ((AdapterView<?>) ShadowDialog.getLatestDialog().findViewById(R.id.expandable)).getAdapter()
                    .getView(0, null, null).findViewById(R.id.item).performClick();
            assertEquals("02 Jul 2012", text(guest, R.id.namelist_add_dob));
            guest.findViewById(R.id.namelist_add_dob).performClick();
            // The date picker is shown through the main looper, so the looper is drained before
            // the picker is looked up by its tag.
            shadowOf(Looper.getMainLooper()).idle();
            DatePickerDialog dob = (DatePickerDialog) guest.getFragmentManager().findFragmentByTag(NewGuestFragment.DATEPICKER_TAG);
            // Selecting the 9th and pressing OK writes 09 Jul 2012 into the field.
            dob.onDayOfMonthSelected(2012, Calendar.JULY, 9);
            dob.getDialog().findViewById(R.id.mdtp_ok).performClick();
            assertEquals("09 Jul 2012", text(guest, R.id.namelist_add_dob));
            guest.findViewById(R.id.namelist_add_relation).performClick();
            // Position 1 in the relation list is Child.
            pick(guest, 1);
            assertEquals("Child", text(guest, R.id.namelist_add_relation));
            guest.findViewById(R.id.checked_tnc).performClick();
            save(guest);
            assertEquals("Success", text(ShadowDialog.getLatestDialog(), R.id.title_text));
            // The same name again: the warning, then add anyway.
            save(guest);
            // Confirming the warning adds the same name again, so the list gains a second guest
            // called Lina.
            ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
            Host.settle();
            assertEquals("Success", text(ShadowDialog.getLatestDialog(), R.id.title_text));

            // The list is opened anew so its rows reflect both saves.
            list = open(new Intent(app, RedemptionNamelistActivity.class));
            // Two adds take 9 slots down to 7, and the new guest sits at position 1.
            assertEquals("7 slots left", text(list, R.id.slots_left));
            assertEquals("Miss Lina Rahman", text(row(list, 1), R.id.nameList_name));
            assertEquals("09 Jul 2012, Malaysian", text(row(list, 1), R.id.nameList_info));
            // Clicking a row's name container opens that guest's form for editing.
            row(list, 1).findViewById(R.id.name_container).performClick();
            guest = open(Host.next(list));
            ((TextView) guest.findViewById(R.id.namelist_add_fname)).setText("Nina");
            // Only the first name changes; the title and last name stay, which gives Miss Nina
            // Rahman.
            save(guest);
            list = open(new Intent(app, RedemptionNamelistActivity.class));
            assertEquals("Miss Nina Rahman", text(row(list, 1), R.id.nameList_name));
            row(list, 1).findViewById(R.id.name_container).performClick();
            guest = open(Host.next(list));
            // Delete asks for confirmation, and settling lets the removal finish before the list
            // is reopened.
            guest.findViewById(R.id.button_delete).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
            Host.settle();

            list = open(new Intent(app, RedemptionNamelistActivity.class));
            // One guest gone frees a slot, 7 to 8, and position 1 now holds the duplicate added
            // earlier, still named Lina.
            assertEquals("8 slots left", text(list, R.id.slots_left));
            assertEquals("Miss Lina Rahman", text(row(list, 1), R.id.nameList_name));
        } finally {
            server.stop();
        }
    }

    /**
     * Opens the screen and settles, so that data loaded on start is in place before any field is
     * read.
     */
    private static Activity open(Intent intent) throws Exception {
        Activity screen = Host.open(intent);
        Host.settle();
        return screen;
    }

    /**
     * Save brings up a confirm popup; clicking popup_confirm sends the save, and settling waits
     * for the reply dialog that callers then read.
     */
    private static void save(Activity guest) throws InterruptedException {
        guest.findViewById(R.id.save_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.popup_confirm).performClick();
        Host.settle();
    }

    /**
     * The relation list is a support DialogFragment tagged countryListDialogFragment. Fragment
     * commits run on the main looper, so it is drained before findFragmentByTag.
     */
    private static void pick(Activity screen, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment picker = (DialogFragment) ((FragmentActivity) screen).getSupportFragmentManager()
                .findFragmentByTag("countryListDialogFragment");
        ListView items = (ListView) picker.getView().findViewById(R.id.selection_list);
        shadowOf(items).performItemClick(position);
    }

    /**
     * Builds the row from the adapter with no recycled view, so rows can be read without layout.
     */
    private static View row(Activity list, int position) {
        ListView rows = (ListView) list.findViewById(R.id.redemption__namelist);
        return rows.getAdapter().getView(position, null, rows);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
