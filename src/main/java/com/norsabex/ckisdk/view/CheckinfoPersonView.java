/*
 * Draws a horizontal strip of four equal slots: numbered, labelled items fill the first slots, and
 * slot 3 holds an add or confirm button. setItems stores the list and builds a background bitmap
 * sized to the widest label. onMeasure sets itemWidth to a quarter of the width, and updateRects
 * computes hit rectangles for the delete icons and the button. In editing mode each item gets the
 * background and, except item 0, a delete icon. A deletion, started by setting deletingIndex and
 * animationStartTime, slides the later items left over 500 ms in onDraw before the item is
 * removed. Touches go first to a GestureDetector driven by a CheckinfoGestureListener built on
 * this view.
 */
package com.norsabex.ckisdk.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.meituan.android.flight.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CheckinfoPersonView extends View {

	/**
	 * These sizes are raw pixels, with no density scaling.
	 */
	private final int spacing = 15;
	private final int topMargin = 20;
	private final int animationDuration = 500;

	private final int circleRadius = 12;
	
	/**
	 * Pixels by which the items after the deleting one are shifted left; 0 when no deletion is
	 * running.
	 */
	private int animationOffset;

	private float textSize;
	private TextPaint textPaint;
	/**
	 * Label height, taken as the absolute value of bottom + top from the font metrics. Example:
	 * top -19 and bottom 5 give 14.
	 */
	private float textHeight;

	/**
	 * Fills the growing strip drawn while the last item is deleted. It keeps Paint defaults unless
	 * a caller changes it.
	 */
	public Paint linePaint;
	private Paint circlePaint;
	long animationStartTime;
	/**
	 * A quarter of the measured width, set in onMeasure; every horizontal position is derived from
	 * it.
	 */
	int itemWidth;
	public List<String> items = new ArrayList<String>();
	/**
	 * Created only by rebuildBackground. updateRects and editing-mode drawing read its width, so
	 * setItems must run before the first measure.
	 */
	private Bitmap background;
	boolean editing = false;
	/**
	 * -1 means no deletion is in progress; otherwise it holds the index being animated out.
	 */
	int deletingIndex = -1;
	public int selectedIndex;

	public boolean canAdd;

	private TextPaint numberPaint;
	private float numberWidth;
	private float numberHeight;

	private Bitmap deleteIcon;
	private float iconOffset;
	/**
	 * One rect per item from index 1 upward, because item 0 gets no delete icon. These positions
	 * ignore animationOffset.
	 */
	List<Rect> deleteRects = new ArrayList<Rect>();

	private Bitmap addButton;
	private Bitmap sureButton;

	Rect bottomButtonRect;
	private Rect buttonSrcRect;

	private GestureDetector gestureDetector;

	public CheckinfoPersonCallback callback;

	public CheckinfoPersonView(Context context, AttributeSet attrs) {

		super(context, attrs);

		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Norsabex);
		textSize = a.getDimension(R.styleable.Norsabex_textSize, 20);

		textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
		textPaint.setColor(0xff656565);
		textPaint.setTextSize(textSize);
		textPaint.setStyle(Paint.Style.FILL);

		Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
		textHeight = Math.abs(fontMetrics.bottom + fontMetrics.top);

		linePaint = new Paint();

		circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		circlePaint.setColor(0xffcecece);

		numberPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
		numberPaint.setTextSize(16);
		numberPaint.setColor(0xff656565);
		// The number is centred using the width of "0", so the centring holds only for one-digit
		// numbers.
		numberWidth = numberPaint.measureText("0");
		fontMetrics = numberPaint.getFontMetrics();
		numberHeight = Math.abs(fontMetrics.bottom + fontMetrics.top);

		deleteIcon = BitmapFactory.decodeResource(getResources(), R.drawable.checkinfo_delete);
		// Every element except the delete icon is pushed down by this amount, so the icon drawn at
		// y 0 overlaps the top edge of the background.
		iconOffset = deleteIcon.getHeight() / 2;

		addButton = BitmapFactory.decodeResource(getResources(), R.drawable.checkinfo_addbutton);
		sureButton = BitmapFactory.decodeResource(getResources(), R.drawable.checkinfo_surebutton);
		// This source rect is also used for sureButton, so sureButton is drawn as if it had
		// addButton's size.
		buttonSrcRect = new Rect(0, 0, addButton.getWidth(), addButton.getHeight());

		gestureDetector = new GestureDetector(context, new CheckinfoGestureListener(this));

		a.recycle();
	}

	/**
	 * EXACTLY returns the spec size, AT_MOST the smaller of the preferred and spec sizes, and
	 * UNSPECIFIED the preferred size. Example: AT_MOST 1080 with a preferred 200 gives 200.
	 */
	private static int chooseSize(int measureSpec, int prefered) {
		int result;
		int specMode = MeasureSpec.getMode(measureSpec);
		int specSize = MeasureSpec.getSize(measureSpec);
		if (specMode == MeasureSpec.EXACTLY) {
			result = specSize;
		} else if (specMode == MeasureSpec.AT_MOST) {
			result = prefered >= specSize ? specSize : prefered;
		} else {
			result = prefered;
		}
		return result;
	}

	private void drawItem(Canvas canvas, int index, int offset) {
		String string = items.get(index);
		float stringWidth = textPaint.measureText(string);

		if (editing)
			canvas.drawBitmap(background,
					index * itemWidth + (itemWidth - background.getWidth()) / 2 - offset,
					iconOffset, null);

		// Circle centre x, chosen so that the circle and label together sit centred in the slot.
		// Example: itemWidth 270, label width 60, index 1 gives 270 + (270 - 60 - 12) / 2 = 369.
		float center = index * itemWidth + (itemWidth - stringWidth - circleRadius) / 2 - offset;
		float circleCenterY = iconOffset + topMargin + textHeight / 2;
		if (selectedIndex == index)
		{
			// The paints are shared by all items, so the highlight colors are set here and
			// restored right after drawing.
			textPaint.setColor(0xff7ab754);
			circlePaint.setColor(0xff7ab754);

			numberPaint.setColor(0xffffffff);
			canvas.drawCircle(center, circleCenterY, circleRadius, circlePaint);
			canvas.drawText(String.valueOf(index + 1), center - numberWidth / 2, circleCenterY + numberHeight / 2, numberPaint);
			canvas.drawText(string, center + circleRadius * 2, topMargin + textHeight + iconOffset, textPaint);

			numberPaint.setColor(0xff656565);
			textPaint.setColor(0xff656565);
			circlePaint.setColor(0xffcecece); 
		} else {
			canvas.drawCircle(center, topMargin + iconOffset + textHeight / 2, circleRadius, circlePaint);
			canvas.drawText(String.valueOf(index + 1), center - numberWidth / 2, circleCenterY + numberHeight / 2, numberPaint);
			canvas.drawText(string, center + circleRadius * 2, topMargin + textHeight + iconOffset, textPaint);
		}

		// The delete icon is skipped on item 0 and on the item being deleted. Its x puts the
		// icon's centre on the right edge of the background.
		if (editing && deletingIndex != index && index != 0)
			canvas.drawBitmap(deleteIcon,
					index * itemWidth + (itemWidth + background.getWidth()) / 2 - deleteIcon.getWidth() / 2 - offset,
					0, null);
	}

	private void updateRects() {

		deleteRects.clear();
		for (int i = 1; i < items.size(); i++)
		{
			// Same x as the delete icon in drawItem, but without the animation offset.
			int x = i * itemWidth + (itemWidth + background.getWidth()) / 2 - deleteIcon.getWidth() / 2;
			deleteRects.add(new Rect(x, 0, x + deleteIcon.getWidth(), deleteIcon.getHeight()));
		}

		// A square whose side is the height minus iconOffset, centred in slot 3. Example: height
		// 100, iconOffset 20 and itemWidth 270 give left 905, right 985, top 20, bottom 100.
		bottomButtonRect = new Rect((int)(3 * itemWidth + (itemWidth - (getMeasuredHeight() - iconOffset)) / 2.0f),
				(int)iconOffset,
				(int)(3 * itemWidth + (itemWidth + (getMeasuredHeight() - iconOffset)) / 2.0f),
				getMeasuredHeight());
	}

	public final void toggleEditing() {
		editing = !editing;
		invalidate();
	}

	public final void setSelectedIndex(int index)
	{    	
		selectedIndex = index;
		invalidate();
	}

	public final void setItems(List<String> strings)
	{
		// The list is kept by reference, so removals made later in onDraw also change the caller's
		// list.
		items = strings;
		
		rebuildBackground(strings);
	}

	public void rebuildBackground(List<String> strings)
	{
		float maxWidth = 0.0f;
		Iterator<String> iterator = strings.iterator();
		while (iterator.hasNext()){
			String string = iterator.next();

			float width = textPaint.measureText(string);
			if (width > maxWidth)
				maxWidth = width;
		}

		// Widest label plus the circle diameter plus spacing on both sides. Example: a widest
		// label of 60 gives 60 + 24 + 30 = 114.
		int backgroundWidth = (int) (maxWidth + circleRadius * 2 + spacing * 2);
		int backgroundHeight = (int) (textHeight + topMargin * 2);

		Drawable drawable = getResources().getDrawable(R.drawable.checkinfo_bg);
		Bitmap radioBackground = Bitmap.createBitmap(backgroundWidth, backgroundHeight, Bitmap.Config.ARGB_8888);
		Canvas radioCanvas = new Canvas(radioBackground);
		drawable.setBounds(0, 0, backgroundWidth, backgroundHeight);
		drawable.draw(radioCanvas);

		background = radioBackground;
		// The delete rects depend on the new background width, so they are rebuilt here as well as
		// in onMeasure.
		updateRects();

		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {

		super.onDraw(canvas);

		// slide the following items left while one is being deleted, then drop it
		if (deletingIndex >= 0)
		{
			long currentTime = System.currentTimeMillis();
			if (currentTime < animationStartTime + animationDuration)
			{
				// Example: 250 ms into the 500 ms, with itemWidth 270, gives an offset of 135.
				animationOffset = (int) ((currentTime - animationStartTime) / (float) animationDuration * itemWidth);
			} else {
				items.remove(deletingIndex);
				// Rects belong to slot positions, not to items, so one fewer item needs one fewer
				// rect, taken from the end.
				deleteRects.remove(deleteRects.size() - 1);

				deletingIndex = -1;
				animationOffset = 0;

				// Asks for another frame so the strip is redrawn without the removed item.
				invalidate();
			}
		}

		for (int index = 0, size = items.size(); index < size; index++)
		{
			// Only items after the deleting one slide. When deletingIndex is -1, animationOffset
			// is 0, so every item is drawn unshifted.
			if (deletingIndex < index)
				drawItem(canvas, index, animationOffset);
			else
				drawItem(canvas, index, 0);
		}

		// The confirm button shows in edit mode; otherwise the add button shows only when canAdd
		// is set and the item count is not 3.
		if (editing)
			canvas.drawBitmap(sureButton, buttonSrcRect, bottomButtonRect, null);
		else if (items.size() != 3 && canAdd)
			canvas.drawBitmap(addButton, buttonSrcRect, bottomButtonRect, null);

		if (deletingIndex >= 0)
		{
			// When the last item is deleted, nothing slides into its slot. Instead a strip of
			// linePaint grows leftward from the slot's right edge, animationOffset pixels wide.
			if (deletingIndex == items.size() - 1)
				canvas.drawRect(items.size() * itemWidth - animationOffset, 0, items.size() * itemWidth, getHeight(), linePaint);
			// Requests another frame on every pass until the deletion finishes.
			invalidate();
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		// With Integer.MAX_VALUE as the preference, AT_MOST takes the whole available width.
		int resultWidth = chooseSize(widthMeasureSpec, Integer.MAX_VALUE);
		// The preferred height is the padding plus the background height plus iconOffset, which
		// matches where drawItem places the background.
		int resultHeight = chooseSize(heightMeasureSpec, (int) (getPaddingTop() + getPaddingBottom() + textHeight + iconOffset + topMargin * 2));

		setMeasuredDimension(resultWidth, resultHeight);

		// Read after setMeasuredDimension so it reflects the chosen width. Example: 1080 gives
		// 270.
		itemWidth = getMeasuredWidth() / 4;

		updateRects();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		// Events consumed by the gesture detector stop here; all others reach the default View
		// handling.
		if (gestureDetector.onTouchEvent(event))
			return true;
		return super.onTouchEvent(event);
	}
}
