/*
 * Fills a twelve-cell RecyclerView with a number keypad: eleven number cells, then a delete key in
 * the last cell. The digits live in numbers, which padNumbers widens with a placeholder. Positions
 * 0 to 8 show the first nine values, position 9 stays hidden and position 10 shows the tenth.
 * Number cells report their digit to NumberListener through the button tag, and the delete cell
 * reports taps and long presses to DeleteListener. Typeface, style and pin length are read when
 * holders are created or bound, so later changes reach only holders created or bound after them.
 */
package unnamed;

import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class NumberPadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Length of the press animation in milliseconds, read each time createPressAnimation builds
     * one.
     */
    public int animationDuration = 150;

    public DeleteListener deleteListener;
    public Typeface typeface = null;
    public int pinLength;
    public NumberListener numberListener;

    /**
     * The default order after padding is 1 to 9, then -1, then 0, which gives a bottom row of
     * blank, 0 and delete.
     */
    public int[] numbers = padNumbers(new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 0});

    public ButtonStyle style;


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder viewHolder;
        // Every position but the last gives viewType 0, as set by getItemViewType. The typeface is
        // handed over here, so a later setTypeface changes only holders created after it.
        if (viewType == 0) {
            View itemView = inflater.inflate(PinLockLayouts.layout_number_item, parent, false);
            viewHolder = new NumberViewHolder(itemView, typeface);
        } else {
            View itemView = inflater.inflate(PinLockLayouts.layout_delete_item, parent, false);
            viewHolder = new DeleteViewHolder(itemView);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder.getItemViewType() == 0) {
            bindNumberHolder((NumberViewHolder) holder, position);
        } else if (holder.getItemViewType() == 1) {
            bindDeleteHolder((DeleteViewHolder) holder);
        }

    }

    @Override
    public int getItemViewType(int position) {

        // With 12 items the delete key sits at position 11, and positions 0 to 10 are number
        // cells.
        if (position == getItemCount() - 1)
            return 1;
        else
            return 0;
    }

    @Override
    public int getItemCount() {
        // Fixed at twelve whatever the length of numbers, so bindNumberHolder reads numbers[0] to
        // numbers[10] and setNumbers needs at least ten values.
        return 12;
    }

    public final Animation createPressAnimation() {
        // Scales from 75% to full size around the view's centre, and setFillAfter keeps the
        // full-size end state. A new animation is built for each press.
        ScaleAnimation an = new ScaleAnimation(.75f, 1.0f, .75f, 1.0f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
        an.setDuration(animationDuration);
        an.setFillAfter(true);
        return an;
    }

    public void setPinLength(int pinLength) {
        this.pinLength = pinLength;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    public void setStyle(ButtonStyle style) {
        this.style = style;
    }

    public final void bindDeleteHolder(DeleteViewHolder holder) {

        // The icon is styled only when the style is enabled and pinLength is positive; otherwise
        // it keeps its inflated look. style must already be set here.
        if (holder != null && style.isEnabled() && pinLength > 0) {

            holder.buttonImage.setVisibility(View.VISIBLE);

            if (style.getImageDrawable() != null){
                holder.buttonImage.setImageDrawable(style.getImageDrawable());
            }

            // SRC_ATOP tints the icon's drawn pixels with the style's text colour and keeps its
            // shape.
            holder.buttonImage.setColorFilter(style.getTextColor(), PorterDuff.Mode.SRC_ATOP);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(style.getWidth(), style.getHeight());
            holder.buttonImage.setLayoutParams(params);
        }

    }

    public final void bindNumberHolder(NumberViewHolder holder, int position) {

        if (holder != null) {


            // The cell left of the last number stays empty
            if (position == 9) {
                // This is the -1 placeholder, which is never shown as text.
                holder.button.setVisibility(View.GONE);
            } else {
                // The tag carries the digit as an Integer, which the click listener in
                // NumberViewHolder casts back.
                holder.button.setText(String.valueOf(numbers[position]));
                holder.button.setVisibility(View.VISIBLE);
                holder.button.setTag(numbers[position]);

            }

            if (style != null) {
                holder.button.setTextColor(style.getTextColor());

                if (style.getBackgroundDrawable() != null) {

                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                        holder.button.setBackgroundDrawable(style.getBackgroundDrawable());
                    } else {
                        holder.button.setBackground(style.getBackgroundDrawable());
                    }

                }

                // The size is set in raw pixels, so style.getTextSize() must already be a pixel
                // value.
                holder.button.setTextSize(TypedValue.COMPLEX_UNIT_PX, style.getTextSize());

                // Buttons become square, style.getSize() pixels on each side.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(style.getSize(), style.getSize());
                holder.button.setLayoutParams(params);

            }
        }
    }


    public void setDeleteListener(DeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public void setNumberListener(NumberListener numberListener) {
        this.numberListener = numberListener;
    }

    public void setNumbers(int[] numbers) {
        this.numbers = padNumbers(numbers);
        // Rebinds the cells so that the new digits are shown.
        notifyDataSetChanged();
    }

    // Inserts a -1 placeholder at index 9 so the tenth number moves to the next cell
    public final int[] padNumbers(int[] numbers) {

        // Trace for ten numbers: i 0 to 8 copy across, then i = 9 writes -1 at index 9 and the
        // tenth number at index 10, giving eleven values.
        int[] newNumbers = new int[numbers.length + 1];
        for (int i = 0; i < numbers.length; i++) {

            if (i < 9) {
                newNumbers[i] = numbers[i];
            } else {
                newNumbers[i] = -1;
                newNumbers[i + 1] = numbers[i];
            }

        }

        return newNumbers;
    }

    public interface DeleteListener {
        void onDelete();

        void onDeleteLong();
    }

    public interface NumberListener {
        void onNumberSelected(int number);
    }

    /**
     * Inner rather than static, so its listeners can reach the adapter's numberListener and
     * createPressAnimation.
     */
    public class NumberViewHolder extends RecyclerView.ViewHolder {

        public Button button;

        public NumberViewHolder(View itemView, Typeface typeface) {
            super(itemView);

            button = (Button) itemView.findViewById(IdRes.button);

            if (typeface != null) {
                button.setTypeface(typeface);
            }

            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (numberListener != null) {
                        // The tag is read at click time, so it reflects the numbers from the last
                        // bind.
                        numberListener.onNumberSelected((Integer) view.getTag());
                    }
                }
            });

            button.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                        button.startAnimation(createPressAnimation());
                    }
                    // Returning false leaves the event unconsumed, so the click listener still
                    // fires after the animation starts.
                    return false;
                }
            });

        }
    }

    public class DeleteViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout button;
        public ImageView buttonImage;

        public DeleteViewHolder(View itemView) {
            super(itemView);

            button = (LinearLayout) itemView.findViewById(IdRes.button);
            buttonImage = (ImageView) itemView.findViewById(IdRes.buttonImage);

            // Listeners are attached only if the delete key is enabled when the holder is created.
            // Later changes to style or pinLength neither add nor remove them, and style must be
            // set before the first layout.
            if (style.isEnabled() && pinLength > 0) {

                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (deleteListener != null) {
                            deleteListener.onDelete();
                        }
                    }
                });

                button.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {

                        if (deleteListener != null) {
                            deleteListener.onDeleteLong();
                        }

                        // Returning true consumes the long press, so it is not also reported as an
                        // onDelete tap.
                        return true;
                    }
                });

                button.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                            button.startAnimation(createPressAnimation());
                        }
                        return false;
                    }
                });

            }

        }
    }
}
