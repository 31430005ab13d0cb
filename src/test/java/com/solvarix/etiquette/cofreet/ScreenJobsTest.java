/*
 * Drives the main screen with taps and checks what each tap changes. Category buttons grow when
 * opened and shrink back. A chosen symbol takes a fuchsia tint that moves with the choice.
 * Validate fills the info panel from the chosen symbols. Contact and the menu lead to a mail
 * chooser and a settings item. Screen qualifiers decide whether the text panel fills on each
 * choice or only after validate.
 */
package com.solvarix.etiquette.cofreet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class ScreenJobsTest
{
	/**
	 * Idling after the click lets any work the handler posted run before the next assert reads the
	 * views.
	 */
	private static void tap(final View view)
	{
		view.performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Compares layout params, not measured size, with dp converted by the activity's own
	 * dpToPixel, so the check follows screen density.
	 */
	private static void assertSize(final MonEtiquette activity, final View view, final int widthDp,
			final int heightDp)
	{
		assertEquals(activity.dpToPixel(widthDp), view.getLayoutParams().width);
		assertEquals(activity.dpToPixel(heightDp), view.getLayoutParams().height);
	}

	/**
	 * Exposes the bitmap so two drawables can be compared by identity; a drawable that is not a
	 * BitmapDrawable throws ClassCastException.
	 */
	private static Object bitmapOf(final Drawable drawable)
	{
		return ((BitmapDrawable) drawable).getBitmap();
	}

	@Test
	public void tapOpensACategoryAndASecondTapClosesIt() throws Exception
	{
		// The test itself puts a BELOW rule on the pro button, then checks that opening lavage
		// leaves that rule untouched.
		final MonEtiquette activity = Launcher.start();
		((RelativeLayout.LayoutParams) activity.proButton.getLayoutParams())
				.addRule(RelativeLayout.BELOW, R.id.lavageButton);
		tap(activity.lavageButton);
		// Once opened, the lavage button takes 120 by 250 dp, while the pro button keeps the
		// closed size of 50 by 40.
		assertSize(activity, activity.lavageButton, 120, 250);
		assertSize(activity, activity.proButton, 50, 40);
		assertEquals(R.id.lavageButton,
				((RelativeLayout.LayoutParams) activity.proButton.getLayoutParams())
						.getRule(RelativeLayout.BELOW));
		// The measured height reflects the new params only after the looper idles and layout runs.
		assertEquals(activity.dpToPixel(250), activity.lavageButton.getHeight());
		tap(activity.lavageButton);
		assertSize(activity, activity.lavageButton, 50, 40);
	}

	@Test
	public void choosingSymbolsTintsTheNewOneAndClearsTheOldOne() throws Exception
	{
		final MonEtiquette activity = Launcher.start();
		final View second = activity.findViewById(R.id.lavage2);
		final View third = activity.findViewById(R.id.lavage3);
		final PorterDuffColorFilter tint = new PorterDuffColorFilter(
				activity.getResources().getColor(R.color.fuschia), PorterDuff.Mode.DST_OVER);
		tap(activity.lavageButton);
		tap(second);
		// The category is reopened for the second choice; after the choice, the button is expected
		// back at its closed size.
		tap(activity.lavageButton);
		tap(third);
		// The selected slot shows the same bitmap object as the chosen symbol.
		assertSame(bitmapOf(third.getBackground()), bitmapOf(activity.lavageSelected.getBackground()));
		assertSize(activity, activity.lavageButton, 50, 40);
		assertSame(third, activity.lavageFiltered);
		// DST_OVER draws the fuchsia beneath the icon's pixels, so the tint fills its transparent
		// areas. The tint moves from the second symbol to the third.
		assertEquals(tint, third.getBackground().getColorFilter());
		assertNull(second.getBackground().getColorFilter());
		tap(activity.lavageButton);
		tap(third);
		// Choosing the already chosen symbol again keeps its tint instead of toggling it off.
		assertEquals(tint, third.getBackground().getColorFilter());
	}

	@Test
	public void validateShowsWhatTheChosenSymbolsMeanAndCloseHidesIt() throws Exception
	{
		final MonEtiquette activity = Launcher.start();
		// Symbols are tapped without opening their category. Only lavage and repass are chosen,
		// yet the blanchi and pro rows are also expected to show text.
		tap(activity.findViewById(R.id.lavage2));
		tap(activity.findViewById(R.id.repass3));
		tap(activity.buttonValide);
		final View info = activity.findViewById(R.id.infoContainer);
		assertEquals(View.VISIBLE, info.getVisibility());
		assertEquals(View.VISIBLE, activity.buttonFermer.getVisibility());
		assertEquals("Lavage à la main 40 °C maximum", activity.lavageTitle.getText().toString());
		assertEquals("ne pas laisser tremper, laver et rincer rapidement.",
				activity.lavageBody.getText().toString());
		assertEquals("Repassage à température moyenne, 150 °C maximum.",
				activity.repassTitle.getText().toString());
		assertEquals("Tous types de blanchiment autorisés", activity.blanchiTitle.getText().toString());
		assertEquals("processus normal. Solvants autorisés : perchloréthylène, hydrocarbures.",
				activity.proBody.getText().toString());
		assertSame(bitmapOf(activity.findViewById(R.id.lavage2).getBackground()),
				bitmapOf(activity.lavageLogo.getDrawable()));
		// The logo reuses the symbol's bitmap but carries no tint.
		assertNull(activity.lavageLogo.getDrawable().getColorFilter());
		tap(activity.buttonFermer);
		assertEquals(View.GONE, info.getVisibility());
		assertEquals(View.GONE, activity.buttonFermer.getVisibility());
	}

	/**
	 * sw600dp selects the wide-screen resources. There the text panel shows category names at
	 * start, updates on each tap, and leaves orientation unlocked.
	 */
	@Test
	@Config(qualifiers = "sw600dp-w600dp-h960dp")
	public void wideScreenFillsTheTextPanelAtStartAndAfterEachChoice() throws Exception
	{
		final MonEtiquette activity = Launcher.start();
		assertEquals("Séchage", activity.sechageTitle.getText().toString());
		tap(activity.findViewById(R.id.sechage5));
		assertEquals("Ne pas utiliser de sèche-linge", activity.sechageTitle.getText().toString());
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, activity.getRequestedOrientation());
	}

	@Test
	public void narrowScreenIsLockedToPortraitAndWaitsForValidate() throws Exception
	{
		final MonEtiquette activity = Launcher.start();
		// The default qualifiers give a narrow screen, which is expected to be locked to portrait.
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
		tap(activity.findViewById(R.id.sechage5));
		// On a narrow screen, a tap alone leaves the text empty until validate.
		assertEquals("", activity.sechageTitle.getText().toString());
	}

	@Test
	public void contactStartsAMailChooser() throws Exception
	{
		final MonEtiquette activity = Launcher.start();
		tap(activity.buttonContact);
		// Returns the intent handed to startActivity, here a chooser that wraps the mail intent.
		final Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Envoyez un mail...", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
		// The wrapped ACTION_SEND intent carries its recipients as a string array under
		// EXTRA_EMAIL.
		final Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals("info@company.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
	}

	@Test
	public void optionsMenuHoldsSettings() throws Exception
	{
		final MonEtiquette activity = Launcher.start();
		// An in-memory menu lets onCreateOptionsMenu be called directly and its items be looked up
		// by id.
		final RoboMenu menu = new RoboMenu(activity);
		assertTrue(activity.onCreateOptionsMenu(menu));
		assertEquals(activity.getString(R.string.menu_settings),
				menu.findItem(R.id.menu_settings).getTitle().toString());
	}
}
