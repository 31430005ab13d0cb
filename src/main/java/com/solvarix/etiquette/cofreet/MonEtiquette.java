/*
 * Runs the laundry-label screen, where five groups of care symbols (lavage, blanchi, sechage,
 * repass, pro) sit as tappable panes over a splash view that a delayed message hides after three
 * seconds. onCreate binds the views, starts a CofreetAsyncTask with this activity, picks dp sizes
 * by screen class and wires the listeners. A tap on a group collapses every group and grows or
 * shrinks the tapped one, while a tap on a symbol inside a group tints it, copies it into the
 * group's selected view and stores it by reflection in the matching *Filtered field. changeText
 * then reads those five fields to fill each logo, title and body from CofreetData.LabelData, and
 * the news arrow cycles through listNews once showNews has started the iterator.
 */
package com.solvarix.etiquette.cofreet;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.solvarix.etiquette.cofreet.service.CofreetAsyncTask;
import com.solvarix.etiquette.cofreet.utils.CofreetData;
import com.solvarix.etiquette.cofreet.views.NewsView;

import java.util.Iterator;
import java.util.List;

public class MonEtiquette extends Activity
{
	/**
	 * Sizes in dp, set once in onCreate from the screen class: the base pair is a group's
	 * collapsed size, and the triple/double widths and three/five/six heights are the expanded
	 * sizes handed to each group's listener.
	 */
	private int baseHeight;
	private int baseWidth;
	private int tripleWidth;
	private int doubleWidth;
	private int threeHeight;
	private int fiveHeight;
	private int sixHeight;
	/**
	 * smallestScreenWidthDp, or 0 below API 13, so such devices always take the narrow branches
	 * and are locked to portrait.
	 */
	private int smallWidth;
	public RelativeLayout rootView;
	/**
	 * Delay in milliseconds between onCreate and hiding the splash view.
	 */
	public static final long TIME = 3000L;
	public static final int STOPSPLASH = 9;
	/**
	 * Created on the thread that builds the activity, so the splash is hidden on that thread;
	 * messages with any other what value are ignored.
	 */
	private final transient Handler handler = new Handler()
	{
		@Override
		public void handleMessage(final Message msg)
		{
			if (msg.what == STOPSPLASH)
			{
				splash.setVisibility(View.GONE);
			}
		}
	};

	@Override
	public void onConfigurationChanged(final Configuration config)
	{
		super.onConfigurationChanged(config);

	}
	/**
	 * Read by showNews and the news arrow; while it is null or empty no news is shown.
	 */
	public List<NewsView> listNews;
	public RelativeLayout lavageButton,
			sechageButton,
			repassButton,
			proButton,
			blanchiButton;
	/**
	 * The *Selected views show a copy of the chosen symbol; the *Filtered fields start as the
	 * lavage1/sechage1/... views and are then replaced by reflection with the last tapped symbol,
	 * so their names must match the strings given to selectedOnClickListener.
	 */
	public RelativeLayout lavageSelected,
			sechageSelected,
			repassSelected,
			proSelected,
			blanchiSelected,
			lavageFiltered,
			sechageFiltered,
			repassFiltered,
			proFiltered,
			blanchiFiltered;
	public ImageView buttonValide, buttonFermer, buttonContact, newsArrow;
	public ImageView lavageLogo, sechageLogo, repassLogo, blanchiLogo, proLogo;
	public TextView lavageTitle,
			sechageTitle,
			repassTitle,
			blanchiTitle,
			proTitle;
	public TextView lavageBody, sechageBody, repassBody, blanchiBody, proBody;
	public View splash;
	/**
	 * The news view now in newsContainer, and the iterator the arrow advances; both are null until
	 * showNews runs on a non-empty list.
	 */
	public NewsView viewDisplayed;
	public Iterator<NewsView> newsIt;

	/**
	 * Binds every field to its layout view; the title font is applied only when the monEtiquette
	 * view exists, and buttonValide and buttonFermer are null-checked later, so those three may be
	 * absent from a layout.
	 */
	private void setViews()
	{
		if (this.findViewById(R.id.monEtiquette) != null)
		{
			final Typeface tf =
					Typeface.createFromAsset(this.getAssets(), "trebucbd.ttf");
			((TextView) this.findViewById(R.id.monEtiquette)).setTypeface(tf);
		}

		lavageButton = (RelativeLayout) this.findViewById(R.id.lavageButton);

		blanchiButton =
				(RelativeLayout) this.findViewById(R.id.blanchiButton);
		sechageButton =
				(RelativeLayout) this.findViewById(R.id.sechageButton);
		repassButton = (RelativeLayout) this.findViewById(R.id.repassButton);
		proButton = (RelativeLayout) this.findViewById(R.id.proButton);

		lavageSelected =
				(RelativeLayout) this.findViewById(R.id.selectedLavage);

		blanchiSelected =
				(RelativeLayout) this.findViewById(R.id.selectedBlanchi);

		sechageSelected =
				(RelativeLayout) this.findViewById(R.id.selectedSechage);

		repassSelected =
				(RelativeLayout) this.findViewById(R.id.selectedRepass);

		proSelected = (RelativeLayout) this.findViewById(R.id.selectedPro);

		buttonValide = (ImageView) this.findViewById(R.id.boutonValide);

		buttonFermer = (ImageView) this.findViewById(R.id.boutonFermer);
		buttonContact = (ImageView) this.findViewById(R.id.boutonContact);
		newsArrow = (ImageView) this.findViewById(R.id.newsArrow);

		lavageLogo = (ImageView) this.findViewById(R.id.lavageLogo);
		sechageLogo = (ImageView) this.findViewById(R.id.sechageLogo);
		repassLogo = (ImageView) this.findViewById(R.id.repassLogo);
		blanchiLogo = (ImageView) this.findViewById(R.id.blanchiLogo);
		proLogo = (ImageView) this.findViewById(R.id.proLogo);

		lavageTitle = (TextView) this.findViewById(R.id.lavageTitle);
		sechageTitle = (TextView) this.findViewById(R.id.sechageTitle);
		repassTitle = (TextView) this.findViewById(R.id.repassTitle);
		blanchiTitle = (TextView) this.findViewById(R.id.blanchiTitle);
		proTitle = (TextView) this.findViewById(R.id.proTitle);

		lavageBody = (TextView) this.findViewById(R.id.lavageBody);
		sechageBody = (TextView) this.findViewById(R.id.sechageBody);
		repassBody = (TextView) this.findViewById(R.id.repassBody);
		blanchiBody = (TextView) this.findViewById(R.id.blanchiBody);
		proBody = (TextView) this.findViewById(R.id.proBody);

		lavageFiltered = (RelativeLayout) this.findViewById(R.id.lavage1);
		sechageFiltered = (RelativeLayout) this.findViewById(R.id.sechage1);
		repassFiltered = (RelativeLayout) this.findViewById(R.id.repass1);
		proFiltered = (RelativeLayout) this.findViewById(R.id.pro1);
		blanchiFiltered = (RelativeLayout) this.findViewById(R.id.blanchi1);
		splash = this.findViewById(R.id.splash);
	}

	/**
	 * Shows the stored symbol with its own mutated drawable copy, so clearing the tint here leaves
	 * the fuchsia filter on the grid symbol itself. The label is one "title::body" string keyed by
	 * the view id: "A::B" gives title "A" and body "B"; a string without "::" throws
	 * ArrayIndexOutOfBoundsException, and an id without an entry makes split fail on null.
	 */
	private void setTextCofreet(final ImageView logo,
			final View filtered,
			final TextView title,
			final TextView body)
	{

		logo.setImageDrawable(filtered.getBackground()
				.getConstantState()
				.newDrawable()
				.mutate());
		logo.getDrawable().clearColorFilter();
		final String data = CofreetData.LabelData.get(filtered.getId());
		title.setText(data.split("::")[0]);
		body.setText(data.split("::")[1]);
	}

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mon_etiquette);

		this.setViews();

		this.smallWidth = 0;
		final CofreetAsyncTask cofreetAsync = new CofreetAsyncTask(this);
		cofreetAsync.execute();

		// smallestScreenWidthDp exists only from API 13 (HONEYCOMB_MR2) on.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2)
		{
			this.smallWidth =
					this.getResources().getConfiguration().smallestScreenWidthDp;
		}
		final int screenSize =
				this.getResources().getConfiguration().screenLayout
						& Configuration.SCREENLAYOUT_SIZE_MASK;
		final DisplayMetrics metrics =
				this.getResources().getDisplayMetrics();

		rootView = (RelativeLayout) findViewById(R.id.rootView);
		rootView.getViewTreeObserver()
				.addOnGlobalLayoutListener(
						new ViewTreeObserver.OnGlobalLayoutListener()
						{

							@Override
							public void onGlobalLayout()
							{

								// This listener runs on every layout pass and is never removed.
								// Only a root height of exactly 1280 px resets rootView to 1184
								// px, and only while it isn't 1184 yet, since each reset asks
								// for another layout pass.
								if (rootView.getRootView().getHeight() == 1280
										&& rootView.getLayoutParams().height != 1184)
								{
									final ViewGroup.LayoutParams params =
											rootView.getLayoutParams();
									params.height = 1184;
									rootView.setLayoutParams(params);
								}
							}
						});

		// Branches are tried in order, so a LARGE screen of 600 dp skips the second (not under
		// 600) and third (not 720) and gets base 40 x 47 dp; an XHIGH NORMAL phone gets base 44 x
		// 55 dp, expanded up to 250 x 142 dp.
		if ((screenSize == Configuration.SCREENLAYOUT_SIZE_NORMAL)
				&& (metrics.densityDpi == DisplayMetrics.DENSITY_XHIGH))
		{
			this.baseHeight = 44;
			this.baseWidth = 75 - 20;
			this.tripleWidth = 160 - 18;
			this.doubleWidth = 110 - 21;
			this.threeHeight = 190 - 40;
			this.fiveHeight = 285 - 70;
			this.sixHeight = 250;
		}
		else if ((screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE)
				&& (this.smallWidth < 600))
		{
			this.baseHeight = 48;
			this.baseWidth = 155 - 90;
			this.tripleWidth = 220 - 90;
			this.doubleWidth = 145 - 55;
			this.threeHeight = 200 - 50;
			this.fiveHeight = 290 - 70;
			this.sixHeight = 250;
		}
		else if (this.smallWidth >= 720)
		{
			this.baseHeight = 105 - 45;
			this.baseWidth = 90 - 42;
			// Orientation is read only here, so the landscape widths apply to the orientation the
			// activity was created in.
			if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
			{
				this.tripleWidth = 160 - 50;
				this.doubleWidth = 90 - 10;
			}
			else
			{
				this.tripleWidth = 160;
				this.doubleWidth = 90;
			}

			this.threeHeight = 200 - 50;
			this.fiveHeight = 290 - 80;
			this.sixHeight = 250;
		}
		else if (this.smallWidth >= 600)
		{
			this.baseHeight = 40;
			this.baseWidth = 47;
			this.tripleWidth = 120;
			this.doubleWidth = 90;
			this.threeHeight = 200 - 50;
			this.fiveHeight = 290 - 70;
			this.sixHeight = 250;
		}
		else
		{
			this.baseHeight = 40;
			this.baseWidth = 50;
			this.tripleWidth = 120;
			this.doubleWidth = 90;
			this.threeHeight = 200 - 50;
			this.fiveHeight = 290 - 70;
			this.sixHeight = 250;
		}

		// Narrow screens, and every device below API 13 since smallWidth is then 0, are locked to
		// portrait.
		if (this.smallWidth < 600)
		{
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}

		/**
		 * Affectation des actions sur les ronds Cofreet
		 */
		this.lavageButton.setOnClickListener(new cofreetOnClickListener(
				this.baseHeight,
				this.baseWidth, this.sixHeight,
				this.tripleWidth));

		// As with the lavage group above, each group gets its own expanded size: blanchi
		// threeHeight x baseWidth, sechage sixHeight x tripleWidth, repass fiveHeight x baseWidth,
		// pro sixHeight x doubleWidth.
		this.blanchiButton.setOnClickListener(new cofreetOnClickListener(
				this.baseHeight,
				this.baseWidth, this.threeHeight,
				this.baseWidth));

		this.sechageButton.setOnClickListener(new cofreetOnClickListener(
				this.baseHeight,
				this.baseWidth, this.sixHeight,
				this.tripleWidth));

		this.repassButton.setOnClickListener(new cofreetOnClickListener(
				this.baseHeight,
				this.baseWidth, this.fiveHeight,
				this.baseWidth));
		this.proButton.setOnClickListener(new cofreetOnClickListener(
				this.baseHeight,
				this.baseWidth, this.sixHeight,
				this.doubleWidth));
		// In each group, every direct RelativeLayout child except its selected view becomes a
		// symbol choice; other child types and deeper descendants get no listener.
		int i;
		for (i = 0; i < this.proButton.getChildCount(); i++)
		{
			if (this.proButton.getChildAt(i) instanceof RelativeLayout)
			{
				final RelativeLayout view =
						(RelativeLayout) this.proButton.getChildAt(i);
				if (view.getId() != R.id.selectedPro)
					view.setOnClickListener(new selectedOnClickListener(
							this.proSelected,
							this.proButton, "proFiltered"));
			}
		}
		for (i = 0; i < this.sechageButton.getChildCount(); i++)
		{
			if (this.sechageButton.getChildAt(i) instanceof RelativeLayout)
			{
				final RelativeLayout view =
						(RelativeLayout) this.sechageButton.getChildAt(i);
				if (view.getId() != R.id.selectedSechage)
					view.setOnClickListener(new selectedOnClickListener(
							this.sechageSelected,
							this.sechageButton, "sechageFiltered"));
			}
		}
		for (i = 0; i < this.lavageButton.getChildCount(); i++)
		{
			if (this.lavageButton.getChildAt(i) instanceof RelativeLayout)
			{
				final RelativeLayout view =
						(RelativeLayout) this.lavageButton.getChildAt(i);
				if (view.getId() != R.id.selectedLavage)
					view.setOnClickListener(new selectedOnClickListener(
							this.lavageSelected,
							this.lavageButton, "lavageFiltered"));
			}
		}
		for (i = 0; i < this.blanchiButton.getChildCount(); i++)
		{
			if (this.blanchiButton.getChildAt(i) instanceof RelativeLayout)
			{
				final RelativeLayout view =
						(RelativeLayout) this.blanchiButton.getChildAt(i);
				if (view.getId() != R.id.selectedBlanchi)
					view.setOnClickListener(new selectedOnClickListener(
							this.blanchiSelected,
							this.blanchiButton, "blanchiFiltered"));
			}
		}
		for (i = 0; i < this.repassButton.getChildCount(); i++)
		{
			if (this.repassButton.getChildAt(i) instanceof RelativeLayout)
			{
				final RelativeLayout view =
						(RelativeLayout) this.repassButton.getChildAt(i);
				if (view.getId() != R.id.selectedRepass)
					view.setOnClickListener(new selectedOnClickListener(
							this.repassSelected,
							this.repassButton, "repassFiltered"));
			}
		}

		if (this.buttonValide != null)
		{
			// Fills all texts before showing the panel, and brings the close button to front after
			// the container so it stays on top of it.
			this.buttonValide.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(final View v)
				{
					final MonEtiquette context =
							(MonEtiquette) v.getContext();

					changeText();

					context.findViewById(R.id.infoContainer)
							.setVisibility(View.VISIBLE);
					context.findViewById(R.id.infoContainer)
							.bringToFront();
					if (context.buttonFermer != null)
					{
						context.buttonFermer.setVisibility(View.VISIBLE);
						context.buttonFermer.bringToFront();
					}
				}
			});
		}
		// Closing hides the button itself and the info panel; the texts stay as they are for the
		// next opening.
		if (this.buttonFermer != null)
			this.buttonFermer.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(final View v)
				{
					v.setVisibility(View.GONE);
					((MonEtiquette) v.getContext())
							.findViewById(R.id.infoContainer)
							.setVisibility(View.GONE);
				}
			});

		this.buttonContact.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(final View v)
			{
				// Opens a chooser with the address and type set; no subject or body is added.
				final Intent emailIntent =
						new Intent(Intent.ACTION_SEND);
				emailIntent.putExtra(
						Intent.EXTRA_EMAIL,
						new String[] { "info@company.example" });
				emailIntent.setType("plain/text");
				MonEtiquette.this.startActivity(Intent.createChooser(
						emailIntent,
						"Envoyez un mail..."));
			}
		});

		this.newsArrow.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(final View v)
			{
				// Cycles with wrap-around: with three items showNews shows the first, then taps
				// show 2, 3, 1, 2. When hasNext is false a fresh iterator restarts at the first
				// item.
				if (MonEtiquette.this.newsIt != null)
				{
					final MonEtiquette context =
							(MonEtiquette) v.getContext();
					if (!MonEtiquette.this.newsIt.hasNext())
					{
						MonEtiquette.this.newsIt = context.listNews.iterator();
					}
					context.viewDisplayed = MonEtiquette.this.newsIt.next();

					((RelativeLayout) context.findViewById(R.id.newsContainer)).removeAllViews();
					context.findViewById(R.id.newsContainer).invalidate();
					((RelativeLayout) context.findViewById(R.id.newsContainer)).addView(context.viewDisplayed);

				}

			}
		});
		// Wide screens fill the texts at once; narrow ones wait for the Valide button.
		if (this.smallWidth >= 600)
			this.changeText();
		final Message msg = new Message();
		msg.what = STOPSPLASH;
		this.handler.sendMessageDelayed(msg, TIME);
	}

	/**
	 * Refreshes all five panes from whichever views the *Filtered fields hold at call time.
	 */
	private void changeText()
	{
		this.setTextCofreet(
				this.lavageLogo,
				this.lavageFiltered,
				this.lavageTitle,
				this.lavageBody);
		this.setTextCofreet(
				this.sechageLogo,
				this.sechageFiltered,
				this.sechageTitle,
				this.sechageBody);
		this.setTextCofreet(
				this.repassLogo,
				this.repassFiltered,
				this.repassTitle,
				this.repassBody);
		this.setTextCofreet(
				this.proLogo,
				this.proFiltered,
				this.proTitle,
				this.proBody);
		this.setTextCofreet(
				this.blanchiLogo,
				this.blanchiFiltered,
				this.blanchiTitle,
				this.blanchiBody);
	}

	/**
	 * Builds fresh params from the old margins, sets the base size and re-adds the old rules,
	 * because the MarginLayoutParams constructor does not carry RelativeLayout rules over. At
	 * density 2.0 a base of 40 x 50 dp becomes 80 x 100 px.
	 */
	public void reduceViews(final RelativeLayout... views)
	{
		for (final RelativeLayout view : views)
		{
			final LayoutParams param =
					new RelativeLayout.LayoutParams(
							(ViewGroup.MarginLayoutParams) view.getLayoutParams());
			param.height = this.dpToPixel(this.baseHeight);
			param.width = this.dpToPixel(this.baseWidth);
			final int[] rules =
					((LayoutParams) view.getLayoutParams()).getRules();
			// Each rule slot that is set on the old params is added again by its index, with its
			// anchor (a sibling's id, or TRUE).
			for (int i = 0; i < rules.length; i++)
			{
				if (rules[i] != 0)
				{
					param.addRule(i, rules[i]);
				}
			}
			view.setLayoutParams(param);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(final Menu menu)
	{
		// Inflate the menu; this adds items to the action bar if it is present.
		this.getMenuInflater().inflate(R.menu.activity_mon_etiquette, menu);
		return true;
	}

	/**
	 * Casting truncates toward zero: 47 dp at density 1.5 is 70.5, which gives 70 px.
	 */
	public int dpToPixel(final int dpToConvert)
	{
		final Resources r = this.getResources();
		final float px =
				TypedValue.applyDimension(
						TypedValue.COMPLEX_UNIT_DIP,
						dpToConvert,
						r.getDisplayMetrics());
		return (int) px;
	}

	/**
	 * Holds one group's collapsed and expanded sizes; a tap collapses every group, then toggles
	 * the tapped one.
	 */
	private class cofreetOnClickListener implements OnClickListener
	{
		private int baseHeight;
		private int baseWidth;
		private int bigHeight;
		private int bigWidth;

		public cofreetOnClickListener(final int baseHeight,
				final int baseWidth,
				final int bigHeight,
				final int bigWidth)
		{
			this.baseHeight = baseHeight;
			this.baseWidth = baseWidth;
			this.bigHeight = bigHeight;
			this.bigWidth = bigWidth;
		}

		@Override
		public void onClick(final View v)
		{
			final MonEtiquette context = (MonEtiquette) v.getContext();
			context.reduceViews(
					MonEtiquette.this.blanchiButton,
					MonEtiquette.this.sechageButton,
					MonEtiquette.this.repassButton,
					MonEtiquette.this.proButton,
					MonEtiquette.this.lavageButton);
			final LayoutParams param =
					new RelativeLayout.LayoutParams(
							(ViewGroup.MarginLayoutParams) v.getLayoutParams());
			// v.getHeight() is still the size from the last layout, since the collapse above has
			// not been laid out yet. A group shorter than 50 dp grows to its big size, and any
			// taller one goes back to its base size.
			if (v.getHeight() < MonEtiquette.this.dpToPixel(50))
			{
				param.width = MonEtiquette.this.dpToPixel(this.bigWidth);
				param.height = MonEtiquette.this.dpToPixel(this.bigHeight);
			}
			else
			{
				param.width = MonEtiquette.this.dpToPixel(this.baseWidth);
				param.height = MonEtiquette.this.dpToPixel(this.baseHeight);
			}
			if ((v.getId() == R.id.proButton)
					&& (context.smallWidth < 600))
			{
				param.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			}
			// Brought to front so the enlarged group is drawn over its siblings.
			v.bringToFront();
			v.setLayoutParams(param);

		}

	}

	/**
	 * One per symbol view: selected is the group's preview, reduced is the group to collapse,
	 * filteredName names the activity field storing the choice.
	 */
	private class selectedOnClickListener implements OnClickListener
	{
		public View selected;
		public RelativeLayout reduced;
		public String filteredName;

		public selectedOnClickListener(final View selected,
				final RelativeLayout reduced,
				final String filteredName)
		{
			this.selected = selected;
			this.reduced = reduced;
			this.filteredName = filteredName;
		}

		@Override
		public void onClick(final View v)
		{
			try
			{
				final MonEtiquette context = (MonEtiquette) v.getContext();
				// The preview gets a new drawable from the tapped symbol's constant state, so the
				// tint applied next does not reach it.
				this.selected.setBackgroundDrawable(v.getBackground()
						.getConstantState()
						.newDrawable());
				// mutate keeps the tint on this view's drawable instead of the state shared with
				// other drawables, and DST_OVER paints fuchsia behind the symbol's own pixels.
				v.getBackground()
						.mutate()
						.setColorFilter(
								MonEtiquette.this.getResources().getColor(
										R.color.fuschia),
								PorterDuff.Mode.DST_OVER);
				// Only this symbol's group is collapsed, leaving the other groups at their current
				// size.
				MonEtiquette.this.reduceViews(this.reduced);
				// The field named by filteredName (e.g. "lavageFiltered") is looked up by reflection.
				// The symbol chosen before, unless it is the tapped one, loses its tint, then the
				// tapped one takes its place.
				final View chosen =
						(View) MonEtiquette.class.getField(this.filteredName).get(
								context);
				if (chosen != null && chosen != v)
				{
					chosen.getBackground().clearColorFilter();
				}
				MonEtiquette.class.getField(this.filteredName).set(
						context,
						v);
				// As in onCreate, only wide screens update the panes on every choice.
				if (context.smallWidth >= 600)
					context.changeText();
			}
			catch (final IllegalArgumentException e)
			{
				// Reflection failures are only printed; steps already done, such as the tint and
				// the collapse, remain.
				e.printStackTrace();
			}
			catch (final IllegalAccessException e)
			{
				e.printStackTrace();
			}
			catch (final NoSuchFieldException e)
			{
				e.printStackTrace();
			}
		}
	}

	/**
	 * Shows the first item and leaves the iterator past it, so the arrow's first tap shows the
	 * second; a null or empty list leaves the container untouched and hidden.
	 */
	public void showNews()
	{
		if(this.listNews != null && this.listNews.size() > 0)
		{
			this.newsIt = this.listNews.iterator();
			viewDisplayed = this.newsIt.next();

			((RelativeLayout) findViewById(R.id.newsContainer)).addView(viewDisplayed);
			findViewById(R.id.newsContainer).setVisibility(View.VISIBLE);

		}
	}
}
