/*
 * Wires a keyboard layout of 52 views to a KeyboardPopView and an OnItemClick listener. The
 * constructor stores each view, tags every key view with the string for its key, builds one
 * numbered click wrapper per key and schedules a first pass. executeBindings then attaches the
 * wrappers, sets the 26 letter captions from the keyboard view's upper-case field, and swaps the
 * visibility of the views at indices 1 and 18 from its number-keyboard field. Setters and
 * observable changes record what changed as bits in mDirtyFlags. Each pass takes and clears those
 * bits under the object's lock, then updates only the views they select, and every click goes
 * through _internalCallbackOnClick to whichever listener is current at that moment.
 */
package com.lib.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lib.base.BR;

/**
 * Implements the wrapper Listener interface so each click wrapper can call back into
 * _internalCallbackOnClick with its own id. mClickListener and mKeyboardView are not declared
 * here; they are inherited from WidgetKeyboardBinding and assigned by the setters below.
 */
public class WidgetKeyboardBindingImpl extends WidgetKeyboardBinding implements com.lib.base.generated.callback.OnClickListener.Listener {

    /**
     * Both static tables are null, so mapBindings is given no included layouts and no id-only
     * views to collect. The array it returns holds just the bound views kept in the fields below.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The view at index 1 is shown only while the keyboard view's number-keyboard field holds
     * true. executeBindings sets it to VISIBLE or GONE and binds nothing else on it, not even a
     * click listener.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    /**
     * Index 12 is a LinearLayout rather than a TextView. It is clickable with tag DELETE but never
     * receives a caption from executeBindings.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.TextView mboundView17;
    /**
     * Index 18 always gets the opposite visibility of index 1 from the same boolean, so after any
     * pass that touches them exactly one of the two is visible. It carries no click listener.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView18;
    @NonNull
    private final android.widget.TextView mboundView19;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView20;
    @NonNull
    private final android.widget.TextView mboundView21;
    @NonNull
    private final android.widget.TextView mboundView22;
    @NonNull
    private final android.widget.TextView mboundView23;
    @NonNull
    private final android.widget.TextView mboundView24;
    @NonNull
    private final android.widget.TextView mboundView25;
    @NonNull
    private final android.widget.TextView mboundView26;
    @NonNull
    private final android.widget.TextView mboundView27;
    @NonNull
    private final android.widget.TextView mboundView28;
    @NonNull
    private final android.widget.TextView mboundView29;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView30;
    @NonNull
    private final android.widget.TextView mboundView31;
    @NonNull
    private final android.widget.TextView mboundView32;
    @NonNull
    private final android.widget.TextView mboundView33;
    @NonNull
    private final android.widget.TextView mboundView34;
    @NonNull
    private final android.widget.TextView mboundView35;
    @NonNull
    private final android.widget.TextView mboundView36;
    @NonNull
    private final android.widget.TextView mboundView37;
    /**
     * Index 38 is a LinearLayout tagged LOWERCASE. Like the delete containers it only gets a click
     * wrapper, so its appearance is not driven by the upper-case state.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView38;
    @NonNull
    private final android.widget.TextView mboundView39;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView40;
    @NonNull
    private final android.widget.TextView mboundView41;
    @NonNull
    private final android.widget.TextView mboundView42;
    @NonNull
    private final android.widget.TextView mboundView43;
    @NonNull
    private final android.widget.TextView mboundView44;
    @NonNull
    private final android.widget.TextView mboundView45;
    /**
     * Index 46 is the second DELETE container. It reports click id 44, while the first one at
     * index 12 reports id 11.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView46;
    @NonNull
    private final android.widget.TextView mboundView47;
    @NonNull
    private final android.widget.TextView mboundView48;
    @NonNull
    private final android.widget.TextView mboundView49;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView50;
    @NonNull
    private final android.widget.TextView mboundView51;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback27;
    /**
     * Each mCallbackN field holds the wrapper built with id N, and the ids run from 1 to 49 with
     * no gaps. Which view each wrapper serves is decided only in executeBindings.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback39;
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback43;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback30;
    @Nullable
    private final android.view.View.OnClickListener mCallback42;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback28;
    @Nullable
    private final android.view.View.OnClickListener mCallback32;
    @Nullable
    private final android.view.View.OnClickListener mCallback44;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback31;
    @Nullable
    private final android.view.View.OnClickListener mCallback49;
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    @Nullable
    private final android.view.View.OnClickListener mCallback37;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback40;
    @Nullable
    private final android.view.View.OnClickListener mCallback38;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback26;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback41;
    @Nullable
    private final android.view.View.OnClickListener mCallback47;
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final android.view.View.OnClickListener mCallback35;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback36;
    @Nullable
    private final android.view.View.OnClickListener mCallback48;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback24;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback45;
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback33;
    @Nullable
    private final android.view.View.OnClickListener mCallback29;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    @Nullable
    private final android.view.View.OnClickListener mCallback34;
    @Nullable
    private final android.view.View.OnClickListener mCallback46;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    /**
     * Public entry point. mapBindings walks the inflated root and returns an array of 52 entries,
     * one for each index 0 to 51, which the private constructor unpacks by position.
     */
    public WidgetKeyboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 52, sIncludes, sViewsWithIds));
    }
    /**
     * The positional casts tie each array slot to a field type. If the view at a slot were of
     * another type, the cast would throw ClassCastException while the binding is being built.
     */
    private WidgetKeyboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observable slots, ids 0 and 1. updateRegistration later uses them for
        // the upper-case field and the number-keyboard field.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The three views without a key (indices 0, 1 and 18) have their tags cleared. Every other
        // view's tag is overwritten with the string naming its key.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        // Key tags are what a click hands over: _internalCallbackOnClick passes the clicked View
        // to the listener, so getTag() on this view yields "8".
        this.mboundView10.setTag("8");
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag("9");
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag("DELETE");
        this.mboundView13 = (android.widget.TextView) bindings[13];
        // WORD here and NUMBER at index 47 are the only tags of their kind. Nothing in this class
        // reacts to either one, so what they do is left to the listener.
        this.mboundView13.setTag("WORD");
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(",");
        this.mboundView15 = (android.widget.TextView) bindings[15];
        // The space key's tag is a single space character. The same tag is given again to index
        // 49.
        this.mboundView15.setTag(" ");
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(".");
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag("FINISH");
        this.mboundView18 = (android.widget.LinearLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        // Letter tags are fixed in lower case here and never change. Only the displayed text
        // switches case later, so tag "q" stays the same whether the view shows Q or q.
        this.mboundView19.setTag("q");
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag("0");
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag("w");
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag("e");
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag("r");
        this.mboundView23 = (android.widget.TextView) bindings[23];
        this.mboundView23.setTag("t");
        this.mboundView24 = (android.widget.TextView) bindings[24];
        this.mboundView24.setTag("y");
        this.mboundView25 = (android.widget.TextView) bindings[25];
        this.mboundView25.setTag("u");
        this.mboundView26 = (android.widget.TextView) bindings[26];
        this.mboundView26.setTag("i");
        this.mboundView27 = (android.widget.TextView) bindings[27];
        this.mboundView27.setTag("o");
        this.mboundView28 = (android.widget.TextView) bindings[28];
        this.mboundView28.setTag("p");
        this.mboundView29 = (android.widget.TextView) bindings[29];
        this.mboundView29.setTag("a");
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag("1");
        this.mboundView30 = (android.widget.TextView) bindings[30];
        this.mboundView30.setTag("s");
        this.mboundView31 = (android.widget.TextView) bindings[31];
        this.mboundView31.setTag("d");
        this.mboundView32 = (android.widget.TextView) bindings[32];
        this.mboundView32.setTag("f");
        this.mboundView33 = (android.widget.TextView) bindings[33];
        this.mboundView33.setTag("g");
        this.mboundView34 = (android.widget.TextView) bindings[34];
        this.mboundView34.setTag("h");
        this.mboundView35 = (android.widget.TextView) bindings[35];
        this.mboundView35.setTag("j");
        this.mboundView36 = (android.widget.TextView) bindings[36];
        this.mboundView36.setTag("k");
        this.mboundView37 = (android.widget.TextView) bindings[37];
        this.mboundView37.setTag("l");
        this.mboundView38 = (android.widget.LinearLayout) bindings[38];
        this.mboundView38.setTag("LOWERCASE");
        this.mboundView39 = (android.widget.TextView) bindings[39];
        this.mboundView39.setTag("z");
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag("2");
        this.mboundView40 = (android.widget.TextView) bindings[40];
        this.mboundView40.setTag("x");
        this.mboundView41 = (android.widget.TextView) bindings[41];
        this.mboundView41.setTag("c");
        this.mboundView42 = (android.widget.TextView) bindings[42];
        this.mboundView42.setTag("v");
        this.mboundView43 = (android.widget.TextView) bindings[43];
        this.mboundView43.setTag("b");
        this.mboundView44 = (android.widget.TextView) bindings[44];
        this.mboundView44.setTag("n");
        this.mboundView45 = (android.widget.TextView) bindings[45];
        this.mboundView45.setTag("m");
        this.mboundView46 = (android.widget.LinearLayout) bindings[46];
        // Two views carry DELETE (12 and 46), and ",", " ", "." and FINISH each appear twice too
        // (14 to 17 and 48 to 51). The tag alone therefore does not tell which of the two views
        // was pressed.
        this.mboundView46.setTag("DELETE");
        this.mboundView47 = (android.widget.TextView) bindings[47];
        this.mboundView47.setTag("NUMBER");
        this.mboundView48 = (android.widget.TextView) bindings[48];
        this.mboundView48.setTag(",");
        this.mboundView49 = (android.widget.TextView) bindings[49];
        this.mboundView49.setTag(" ");
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag("3");
        this.mboundView50 = (android.widget.TextView) bindings[50];
        this.mboundView50.setTag(".");
        this.mboundView51 = (android.widget.TextView) bindings[51];
        this.mboundView51.setTag("FINISH");
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag("4");
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag("5");
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag("6");
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag("7");
        // setRootTag links the root view to this binding so the binding can later be found from
        // its root.
        setRootTag(root);
        // listeners
        mCallback27 = new com.lib.base.generated.callback.OnClickListener(this, 27);
        // Wrappers are created here but not attached; attaching happens in executeBindings on a
        // full rebind. A click on a wrapper calls _internalCallbackOnClick with the id passed as
        // the second argument, so mCallback39 reports 39.
        mCallback39 = new com.lib.base.generated.callback.OnClickListener(this, 39);
        mCallback15 = new com.lib.base.generated.callback.OnClickListener(this, 15);
        mCallback43 = new com.lib.base.generated.callback.OnClickListener(this, 43);
        mCallback2 = new com.lib.base.generated.callback.OnClickListener(this, 2);
        mCallback30 = new com.lib.base.generated.callback.OnClickListener(this, 30);
        mCallback42 = new com.lib.base.generated.callback.OnClickListener(this, 42);
        mCallback16 = new com.lib.base.generated.callback.OnClickListener(this, 16);
        mCallback28 = new com.lib.base.generated.callback.OnClickListener(this, 28);
        mCallback32 = new com.lib.base.generated.callback.OnClickListener(this, 32);
        mCallback44 = new com.lib.base.generated.callback.OnClickListener(this, 44);
        mCallback9 = new com.lib.base.generated.callback.OnClickListener(this, 9);
        mCallback1 = new com.lib.base.generated.callback.OnClickListener(this, 1);
        mCallback31 = new com.lib.base.generated.callback.OnClickListener(this, 31);
        mCallback49 = new com.lib.base.generated.callback.OnClickListener(this, 49);
        mCallback25 = new com.lib.base.generated.callback.OnClickListener(this, 25);
        mCallback37 = new com.lib.base.generated.callback.OnClickListener(this, 37);
        mCallback13 = new com.lib.base.generated.callback.OnClickListener(this, 13);
        mCallback8 = new com.lib.base.generated.callback.OnClickListener(this, 8);
        mCallback40 = new com.lib.base.generated.callback.OnClickListener(this, 40);
        mCallback38 = new com.lib.base.generated.callback.OnClickListener(this, 38);
        mCallback14 = new com.lib.base.generated.callback.OnClickListener(this, 14);
        mCallback26 = new com.lib.base.generated.callback.OnClickListener(this, 26);
        mCallback7 = new com.lib.base.generated.callback.OnClickListener(this, 7);
        mCallback41 = new com.lib.base.generated.callback.OnClickListener(this, 41);
        mCallback47 = new com.lib.base.generated.callback.OnClickListener(this, 47);
        mCallback23 = new com.lib.base.generated.callback.OnClickListener(this, 23);
        mCallback35 = new com.lib.base.generated.callback.OnClickListener(this, 35);
        mCallback11 = new com.lib.base.generated.callback.OnClickListener(this, 11);
        mCallback19 = new com.lib.base.generated.callback.OnClickListener(this, 19);
        mCallback6 = new com.lib.base.generated.callback.OnClickListener(this, 6);
        mCallback36 = new com.lib.base.generated.callback.OnClickListener(this, 36);
        mCallback48 = new com.lib.base.generated.callback.OnClickListener(this, 48);
        mCallback12 = new com.lib.base.generated.callback.OnClickListener(this, 12);
        mCallback24 = new com.lib.base.generated.callback.OnClickListener(this, 24);
        mCallback5 = new com.lib.base.generated.callback.OnClickListener(this, 5);
        mCallback17 = new com.lib.base.generated.callback.OnClickListener(this, 17);
        mCallback45 = new com.lib.base.generated.callback.OnClickListener(this, 45);
        mCallback21 = new com.lib.base.generated.callback.OnClickListener(this, 21);
        mCallback33 = new com.lib.base.generated.callback.OnClickListener(this, 33);
        mCallback29 = new com.lib.base.generated.callback.OnClickListener(this, 29);
        mCallback4 = new com.lib.base.generated.callback.OnClickListener(this, 4);
        mCallback20 = new com.lib.base.generated.callback.OnClickListener(this, 20);
        mCallback34 = new com.lib.base.generated.callback.OnClickListener(this, 34);
        mCallback46 = new com.lib.base.generated.callback.OnClickListener(this, 46);
        mCallback10 = new com.lib.base.generated.callback.OnClickListener(this, 10);
        mCallback22 = new com.lib.base.generated.callback.OnClickListener(this, 22);
        mCallback18 = new com.lib.base.generated.callback.OnClickListener(this, 18);
        mCallback3 = new com.lib.base.generated.callback.OnClickListener(this, 3);
        // Runs after all views and wrappers are assigned, so the pass it schedules finds them in
        // place. It replaces the all-ones starting value of mDirtyFlags with just 0x10.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, so any pending bits are dropped. That is enough because every mask
     * executeBindings tests (0x1b, 0x19, 0x1a, 0x10) contains 0x10, so all update blocks run on
     * the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Any nonzero bit counts as pending, including the 0x4 bit set by setClickListener.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes the two layout variables by BR id to their setters; any other id returns false and
     * changes nothing. A value of the wrong type fails the cast with ClassCastException, while
     * null passes the cast and clears the variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.clickListener == variableId) {
            setClickListener((com.lib.base.interfaces.OnItemClick) variable);
        }
        else if (BR.keyboardView == variableId) {
            setKeyboardView((com.lib.base.widget.KeyboardPopView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x4, which no block in executeBindings tests. The click wrappers read
     * mClickListener at click time, so a new listener, or null to mute every key, takes effect on
     * the next click without touching any view.
     */
    @Override
    public void setClickListener(@Nullable com.lib.base.interfaces.OnItemClick ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickListener);
        // requestRebind schedules a pass rather than running one at once, so several setter calls
        // in a row can be folded into a single executeBindings.
        super.requestRebind();
    }
    /**
     * Bit 0x8 is part of both the 0x19 and 0x1a masks. The next pass therefore re-reads both
     * observable fields of the new view, moves observation from the old view's fields to the new
     * ones, and refreshes captions and visibility together.
     */
    @Override
    public void setKeyboardView(@Nullable com.lib.base.widget.KeyboardPopView KeyboardView) {
        this.mKeyboardView = KeyboardView;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.keyboardView);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration: 0 for the upper-case field, 1 for the
     * number-keyboard field. An unknown slot returns false and marks nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeKeyboardViewIsUpperCase((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeKeyboardViewIsNumberKeyboard((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-value change, reported as BR._all (as ObservableField does when set), marks bit
     * 0x1. Returning true tells the base class a rebind is needed; any other fieldId is ignored.
     */
    private boolean onChangeKeyboardViewIsUpperCase(androidx.databinding.ObservableField<java.lang.Boolean> KeyboardViewIsUpperCase, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as the upper-case handler, but it marks bit 0x2. That bit selects the visibility
     * block through the 0x1a mask without touching the letter captions.
     */
    private boolean onChangeKeyboardViewIsNumberKeyboard(androidx.databinding.ObservableField<java.lang.Boolean> KeyboardViewIsNumberKeyboard, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * The masks below pick blocks by bit: 0x19 covers an upper-case change, a new keyboard view or
     * a full rebind, 0x1a covers a number-keyboard change, a new keyboard view or a full rebind,
     * and 0x10 covers a full rebind only. A lone upper-case change, for example, sets only 0x1, so
     * it redraws captions and leaves visibility and listeners alone.
     */
    @Override
    protected void executeBindings() {
        // The copy and the clear happen under one lock. A setter running on another thread during
        // this pass then sets fresh bits that survive for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read into locals once, so the whole pass works from one keyboard view
        // and one listener even if a setter runs meanwhile.
        com.lib.base.interfaces.OnItemClick clickListener = mClickListener;
        com.lib.base.widget.KeyboardPopView keyboardView = mKeyboardView;
        java.lang.String keyboardViewQStringQLower = null;
        java.lang.String keyboardViewWStringWLower = null;
        androidx.databinding.ObservableField<java.lang.Boolean> keyboardViewIsNumberKeyboard = null;
        java.lang.Boolean keyboardViewIsUpperCaseGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> keyboardViewIsUpperCase = null;
        int keyboardViewIsNumberKeyboardViewGoneViewVisible = 0;
        java.lang.Boolean keyboardViewIsNumberKeyboardGet = null;
        java.lang.String keyboardViewMStringMLower = null;
        java.lang.String keyboardViewEStringELower = null;
        java.lang.String keyboardViewRStringRLower = null;
        java.lang.String keyboardViewTStringTLower = null;
        java.lang.String keyboardViewYStringYLower = null;
        java.lang.String keyboardViewUStringULower = null;
        java.lang.String keyboardViewIStringILower = null;
        java.lang.String keyboardViewOStringOLower = null;
        java.lang.String keyboardViewPStringPLower = null;
        java.lang.String keyboardViewAStringALower = null;
        int keyboardViewIsNumberKeyboardViewVisibleViewGone = 0;
        java.lang.String keyboardViewSStringSLower = null;
        java.lang.String keyboardViewDStringDLower = null;
        java.lang.String keyboardViewFStringFLower = null;
        java.lang.String keyboardViewGStringGLower = null;
        java.lang.String keyboardViewHStringHLower = null;
        java.lang.String keyboardViewJStringJLower = null;
        java.lang.String keyboardViewKStringKLower = null;
        java.lang.String keyboardViewLStringLLower = null;
        java.lang.String keyboardViewZStringZLower = null;
        java.lang.String keyboardViewXStringXLower = null;
        java.lang.String keyboardViewCStringCLower = null;
        java.lang.String keyboardViewVStringVLower = null;
        java.lang.String keyboardViewBStringBLower = null;
        java.lang.String keyboardViewNStringNLower = null;

        // 0x1b is the union of 0x19 and 0x1a. When none of its bits is set, every derived value
        // stays at its default, and the blocks that use those values are skipped as well.
        if ((dirtyFlags & 0x1bL) != 0) {


            // Taken when bit 0x1, 0x8 or 0x10 is set.
            if ((dirtyFlags & 0x19L) != 0) {

                    // With no keyboard view set, the observable stays null, which later yields
                    // lower-case captions.
                    if (keyboardView != null) {
                        // read keyboardView.isUpperCase()
                        keyboardViewIsUpperCase = keyboardView.isUpperCase();
                    }
                    // Called within this block even when the value is null. A replaced or removed
                    // keyboard view therefore stops being observed in slot 0, and only the current
                    // field can reach onFieldChange.
                    updateRegistration(0, keyboardViewIsUpperCase);


                    // A null field, or a field holding null, leaves the Boolean null, and
                    // safeUnbox then turns it into false.
                    if (keyboardViewIsUpperCase != null) {
                        // read keyboardView.isUpperCase().get()
                        keyboardViewIsUpperCaseGet = keyboardViewIsUpperCase.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(keyboardView.isUpperCase().get())
                    boolean keyboardViewIsUpperCaseGetSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(keyboardViewIsUpperCaseGet);
                if((dirtyFlags & 0x19L) != 0) {
                    if(keyboardViewIsUpperCaseGetSafeUnbox) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x1000000L;
                            dirtyFlags |= 0x4000000L;
                            dirtyFlags |= 0x10000000L;
                            dirtyFlags |= 0x40000000L;
                            dirtyFlags |= 0x100000000L;
                            dirtyFlags |= 0x400000000L;
                            dirtyFlags |= 0x1000000000L;
                            dirtyFlags |= 0x4000000000L;
                            dirtyFlags |= 0x10000000000L;
                            dirtyFlags |= 0x40000000000L;
                            dirtyFlags |= 0x100000000000L;
                            dirtyFlags |= 0x400000000000L;
                            dirtyFlags |= 0x1000000000000L;
                            dirtyFlags |= 0x4000000000000L;
                            dirtyFlags |= 0x10000000000000L;
                            dirtyFlags |= 0x40000000000000L;
                            dirtyFlags |= 0x400000000000000L;
                            dirtyFlags |= 0x1000000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x800000L;
                            dirtyFlags |= 0x2000000L;
                            dirtyFlags |= 0x8000000L;
                            dirtyFlags |= 0x20000000L;
                            dirtyFlags |= 0x80000000L;
                            dirtyFlags |= 0x200000000L;
                            dirtyFlags |= 0x800000000L;
                            dirtyFlags |= 0x2000000000L;
                            dirtyFlags |= 0x8000000000L;
                            dirtyFlags |= 0x20000000000L;
                            dirtyFlags |= 0x80000000000L;
                            dirtyFlags |= 0x200000000000L;
                            dirtyFlags |= 0x800000000000L;
                            dirtyFlags |= 0x2000000000000L;
                            dirtyFlags |= 0x8000000000000L;
                            dirtyFlags |= 0x20000000000000L;
                            dirtyFlags |= 0x200000000000000L;
                            dirtyFlags |= 0x800000000000000L;
                    }
                }


                    // letter captions follow the upper-case state
                    keyboardViewCStringCLower = ((keyboardViewIsUpperCaseGetSafeUnbox) ? ("C") : ("c"));
                    // Worked case: isUpperCase holding TRUE gives "Z" for index 39. FALSE, a null
                    // field or a null value all unbox to false and give "z", which matches the
                    // lower-case tag set in the constructor.
                    keyboardViewZStringZLower = ((keyboardViewIsUpperCaseGetSafeUnbox) ? ("Z") : ("z"));
                    keyboardViewPStringPLower = ((keyboardViewIsUpperCaseGetSafeUnbox) ? ("P") : ("p"));
                    keyboardViewWStringWLower = ((keyboardViewIsUpperCaseGetSafeUnbox) ? ("W") : ("w"));
                    keyboardViewMStringMLower = ((keyboardViewIsUpperCaseGetSafeUnbox) ? ("M") : ("m"));
                    keyboardViewFStringFLower = ((keyboardViewIsUpperCaseGetSafeUnbox) ? ("F") : ("f"));
                    keyboardViewOStringOLower = ((keyboardViewIsUpperCaseGetSafeUnbox) ? ("O") : ("o"));
                    keyboardViewNStringNLower = ((keyboardViewIsUpperCaseGetSafeUnbox) ? ("N") : ("n"));
                    keyboardViewUStringULower = ((keyboardViewIsUpperCaseGetSafeUnbox) ? ("U") : ("u"));
                    keyboardViewAStringALower = ((keyboardViewIsUpperCaseGetSafeUnbox) ? ("A") : ("a"));
                    keyboardViewHStringHLower = ((keyboardViewIsUpperCaseGetSafeUnbox) ? ("H") : ("h"));
                    keyboardViewQStringQLower = ((keyboardViewIsUpperCaseGetSafeUnbox) ? ("Q") : ("q"));
                    keyboardViewVStringVLower = ((keyboardViewIsUpperCaseGetSafeUnbox) ? ("V") : ("v"));
                    keyboardViewGStringGLower = ((keyboardViewIsUpperCaseGetSafeUnbox) ? ("G") : ("g"));
                    keyboardViewBStringBLower = ((keyboardViewIsUpperCaseGetSafeUnbox) ? ("B") : ("b"));
                    keyboardViewLStringLLower = ((keyboardViewIsUpperCaseGetSafeUnbox) ? ("L") : ("l"));
                    keyboardViewIStringILower = ((keyboardViewIsUpperCaseGetSafeUnbox) ? ("I") : ("i"));
                    keyboardViewTStringTLower = ((keyboardViewIsUpperCaseGetSafeUnbox) ? ("T") : ("t"));
                    keyboardViewJStringJLower = ((keyboardViewIsUpperCaseGetSafeUnbox) ? ("J") : ("j"));
                    keyboardViewEStringELower = ((keyboardViewIsUpperCaseGetSafeUnbox) ? ("E") : ("e"));
                    keyboardViewSStringSLower = ((keyboardViewIsUpperCaseGetSafeUnbox) ? ("S") : ("s"));
                    keyboardViewXStringXLower = ((keyboardViewIsUpperCaseGetSafeUnbox) ? ("X") : ("x"));
                    keyboardViewDStringDLower = ((keyboardViewIsUpperCaseGetSafeUnbox) ? ("D") : ("d"));
                    keyboardViewKStringKLower = ((keyboardViewIsUpperCaseGetSafeUnbox) ? ("K") : ("k"));
                    keyboardViewRStringRLower = ((keyboardViewIsUpperCaseGetSafeUnbox) ? ("R") : ("r"));
                    keyboardViewYStringYLower = ((keyboardViewIsUpperCaseGetSafeUnbox) ? ("Y") : ("y"));
            }
            // Taken when bit 0x2, 0x8 or 0x10 is set, independently of the letter block above.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (keyboardView != null) {
                        // read keyboardView.isNumberKeyboard()
                        keyboardViewIsNumberKeyboard = keyboardView.isNumberKeyboard();
                    }
                    // Mirrors slot 0: re-registering slot 1 on each run keeps observation on the
                    // current keyboard view's number-keyboard field only.
                    updateRegistration(1, keyboardViewIsNumberKeyboard);


                    // As with the upper-case field, a missing field or a null value unboxes to
                    // false, which selects the letter-caption side of the layout.
                    if (keyboardViewIsNumberKeyboard != null) {
                        // read keyboardView.isNumberKeyboard().get()
                        keyboardViewIsNumberKeyboardGet = keyboardViewIsNumberKeyboard.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(keyboardView.isNumberKeyboard().get())
                    boolean keyboardViewIsNumberKeyboardGetAndroidxDatabindingViewDataBindingSafeUnboxKeyboardViewIsNumberKeyboardGet = androidx.databinding.ViewDataBinding.safeUnbox(keyboardViewIsNumberKeyboardGet);
                if((dirtyFlags & 0x1aL) != 0) {
                    if(keyboardViewIsNumberKeyboardGetAndroidxDatabindingViewDataBindingSafeUnboxKeyboardViewIsNumberKeyboardGet) {
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x100000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x80000000000000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(keyboardView.isNumberKeyboard().get()) ? View.GONE : View.VISIBLE
                    keyboardViewIsNumberKeyboardViewGoneViewVisible = ((keyboardViewIsNumberKeyboardGetAndroidxDatabindingViewDataBindingSafeUnboxKeyboardViewIsNumberKeyboardGet) ? (View.GONE) : (View.VISIBLE));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(keyboardView.isNumberKeyboard().get()) ? View.VISIBLE : View.GONE
                    keyboardViewIsNumberKeyboardViewVisibleViewGone = ((keyboardViewIsNumberKeyboardGetAndroidxDatabindingViewDataBindingSafeUnboxKeyboardViewIsNumberKeyboardGet) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // The two visibility values are opposites computed from one boolean. Number keyboard TRUE
        // makes index 1 VISIBLE and index 18 GONE; FALSE, a null field or no keyboard view makes
        // index 1 GONE and index 18 VISIBLE.
        if ((dirtyFlags & 0x1aL) != 0) {

            this.mboundView1.setVisibility(keyboardViewIsNumberKeyboardViewVisibleViewGone);


            this.mboundView18.setVisibility(keyboardViewIsNumberKeyboardViewGoneViewVisible);
        }
        // Listeners are attached only on a full rebind. The wrappers are final and look up
        // mClickListener on each click, so they never need reattaching when the listener or
        // keyboard view changes.
        if ((dirtyFlags & 0x10L) != 0) {

            // Pairing rule for indices 2 to 17: the view at index k gets mCallback(k-1). For
            // example, index 10 (tag "8") gets mCallback9.
            this.mboundView10.setOnClickListener(mCallback9);
            this.mboundView11.setOnClickListener(mCallback10);
            this.mboundView12.setOnClickListener(mCallback11);
            this.mboundView13.setOnClickListener(mCallback12);
            this.mboundView14.setOnClickListener(mCallback13);
            this.mboundView15.setOnClickListener(mCallback14);
            this.mboundView16.setOnClickListener(mCallback15);
            this.mboundView17.setOnClickListener(mCallback16);
            // From index 19 on, the rule shifts to mCallback(k-2) because index 18 is skipped.
            // Indices 0, 1 and 18 never get a click listener.
            this.mboundView19.setOnClickListener(mCallback17);
            this.mboundView2.setOnClickListener(mCallback1);
            this.mboundView20.setOnClickListener(mCallback18);
            this.mboundView21.setOnClickListener(mCallback19);
            this.mboundView22.setOnClickListener(mCallback20);
            this.mboundView23.setOnClickListener(mCallback21);
            this.mboundView24.setOnClickListener(mCallback22);
            this.mboundView25.setOnClickListener(mCallback23);
            this.mboundView26.setOnClickListener(mCallback24);
            this.mboundView27.setOnClickListener(mCallback25);
            this.mboundView28.setOnClickListener(mCallback26);
            this.mboundView29.setOnClickListener(mCallback27);
            this.mboundView3.setOnClickListener(mCallback2);
            this.mboundView30.setOnClickListener(mCallback28);
            this.mboundView31.setOnClickListener(mCallback29);
            this.mboundView32.setOnClickListener(mCallback30);
            this.mboundView33.setOnClickListener(mCallback31);
            this.mboundView34.setOnClickListener(mCallback32);
            this.mboundView35.setOnClickListener(mCallback33);
            this.mboundView36.setOnClickListener(mCallback34);
            this.mboundView37.setOnClickListener(mCallback35);
            // The LOWERCASE container at index 38 gets mCallback36 under the same k-2 rule as the
            // letters around it.
            this.mboundView38.setOnClickListener(mCallback36);
            this.mboundView39.setOnClickListener(mCallback37);
            this.mboundView4.setOnClickListener(mCallback3);
            this.mboundView40.setOnClickListener(mCallback38);
            this.mboundView41.setOnClickListener(mCallback39);
            this.mboundView42.setOnClickListener(mCallback40);
            this.mboundView43.setOnClickListener(mCallback41);
            this.mboundView44.setOnClickListener(mCallback42);
            this.mboundView45.setOnClickListener(mCallback43);
            this.mboundView46.setOnClickListener(mCallback44);
            this.mboundView47.setOnClickListener(mCallback45);
            this.mboundView48.setOnClickListener(mCallback46);
            this.mboundView49.setOnClickListener(mCallback47);
            this.mboundView5.setOnClickListener(mCallback4);
            this.mboundView50.setOnClickListener(mCallback48);
            this.mboundView51.setOnClickListener(mCallback49);
            this.mboundView6.setOnClickListener(mCallback5);
            this.mboundView7.setOnClickListener(mCallback6);
            this.mboundView8.setOnClickListener(mCallback7);
            this.mboundView9.setOnClickListener(mCallback8);
        }
        // Only the 26 single-letter views are captioned here. The digit keys, the keys at indices
        // 12 to 17, and those at 38 and 46 to 51 are given no text by this class.
        if ((dirtyFlags & 0x19L) != 0) {

            // TextViewBindingAdapter.setText leaves a view untouched when its text is unchanged,
            // so repeated passes in the same case cause no redundant updates.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView19, keyboardViewQStringQLower);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView20, keyboardViewWStringWLower);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView21, keyboardViewEStringELower);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView22, keyboardViewRStringRLower);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView23, keyboardViewTStringTLower);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView24, keyboardViewYStringYLower);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView25, keyboardViewUStringULower);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView26, keyboardViewIStringILower);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView27, keyboardViewOStringOLower);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView28, keyboardViewPStringPLower);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView29, keyboardViewAStringALower);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView30, keyboardViewSStringSLower);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView31, keyboardViewDStringDLower);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView32, keyboardViewFStringFLower);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView33, keyboardViewGStringGLower);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView34, keyboardViewHStringHLower);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView35, keyboardViewJStringJLower);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView36, keyboardViewKStringKLower);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView37, keyboardViewLStringLLower);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView39, keyboardViewZStringZLower);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView40, keyboardViewXStringXLower);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView41, keyboardViewCStringCLower);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView42, keyboardViewVStringVLower);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView43, keyboardViewBStringBLower);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView44, keyboardViewNStringNLower);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView45, keyboardViewMStringMLower);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Every id from 1 to 49 has a case, and all cases act the same; only which view produced
        // the click differs. There is no default, so any other id does nothing.
        switch(sourceId) {
            // Id 27 comes from mCallback27 on index 29, the view tagged "a", whose caption shows a
            // or A depending on the upper-case state.
            case 27: {
                // localize variables for thread safety
                // clickListener
                com.lib.base.interfaces.OnItemClick clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;



                // A click that arrives before any listener is set, or after the listener was
                // cleared with null, is dropped without effect.
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {






                    // The listener receives the clicked view itself, so the tag set in the
                    // constructor, here "a", travels with the click.
                    clickListener.onItem(callbackArg_0);
                }
                break;
            }
            // Id 39 is the wrapper on index 41, tagged "c"; the tag stays lower case even while
            // the caption reads C.
            case 39: {
                // localize variables for thread safety
                // clickListener
                com.lib.base.interfaces.OnItemClick clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {






                    clickListener.onItem(callbackArg_0);
                }
                break;
            }
            // Id 15 belongs to index 16, tagged "."; the same tag sits on index 50, which reports
            // id 48 instead.
            case 15: {
                // localize variables for thread safety
                // clickListener
                com.lib.base.interfaces.OnItemClick clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {






                    clickListener.onItem(callbackArg_0);
                }
                break;
            }
            // Id 43 is the wrapper on index 45, tagged "m", the last letter view in index order.
            case 43: {
                // localize variables for thread safety
                // clickListener
                com.lib.base.interfaces.OnItemClick clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {






                    clickListener.onItem(callbackArg_0);
                }
                break;
            }
            // Id 2 belongs to index 3, tagged "1". Digit views have no caption binding, so their
            // text is never changed by this class.
            case 2: {
                // localize variables for thread safety
                // clickListener
                com.lib.base.interfaces.OnItemClick clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {






                    clickListener.onItem(callbackArg_0);
                }
                break;
            }
            // Id 30 comes from index 32, tagged "f", one of the views captioned in the 0x19 block.
            case 30: {
                // localize variables for thread safety
                // clickListener
                com.lib.base.interfaces.OnItemClick clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {






                    clickListener.onItem(callbackArg_0);
                }
                break;
            }
            // Id 42 is the wrapper on index 44, tagged "n", whose caption flips between n and N.
            case 42: {
                // localize variables for thread safety
                // clickListener
                com.lib.base.interfaces.OnItemClick clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {






                    clickListener.onItem(callbackArg_0);
                }
                break;
            }
            // Id 16 belongs to index 17, tagged FINISH. The same tag is on index 51, which reports
            // id 49.
            case 16: {
                // localize variables for thread safety
                // clickListener
                com.lib.base.interfaces.OnItemClick clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {






                    clickListener.onItem(callbackArg_0);
                }
                break;
            }
            // Id 28 comes from index 30, tagged "s".
            case 28: {
                // localize variables for thread safety
                // clickListener
                com.lib.base.interfaces.OnItemClick clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {






                    clickListener.onItem(callbackArg_0);
                }
                break;
            }
            // Id 32 is the wrapper on index 34, tagged "h".
            case 32: {
                // localize variables for thread safety
                // clickListener
                com.lib.base.interfaces.OnItemClick clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {






                    clickListener.onItem(callbackArg_0);
                }
                break;
            }
            // Id 44 comes from the DELETE container at index 46, the twin of the one at index 12
            // that reports id 11.
            case 44: {
                // localize variables for thread safety
                // clickListener
                com.lib.base.interfaces.OnItemClick clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {






                    clickListener.onItem(callbackArg_0);
                }
                break;
            }
            // Id 9 belongs to index 10, tagged "8", the example used for the k-1 pairing rule in
            // executeBindings.
            case 9: {
                // localize variables for thread safety
                // clickListener
                com.lib.base.interfaces.OnItemClick clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {






                    clickListener.onItem(callbackArg_0);
                }
                break;
            }
            // Id 1, the lowest, comes from index 2, tagged "0", the first view to receive a
            // wrapper.
            case 1: {
                // localize variables for thread safety
                // clickListener
                com.lib.base.interfaces.OnItemClick clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {






                    clickListener.onItem(callbackArg_0);
                }
                break;
            }
            // Id 31 is the wrapper on index 33, tagged "g".
            case 31: {
                // localize variables for thread safety
                // clickListener
                com.lib.base.interfaces.OnItemClick clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {






                    clickListener.onItem(callbackArg_0);
                }
                break;
            }
            // Id 49, the highest, comes from index 51, tagged FINISH, the last view in the layout
            // array.
            case 49: {
                // localize variables for thread safety
                // clickListener
                com.lib.base.interfaces.OnItemClick clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {






                    clickListener.onItem(callbackArg_0);
                }
                break;
            }
            // Id 25 belongs to index 27, tagged "o".
            case 25: {
                // localize variables for thread safety
                // clickListener
                com.lib.base.interfaces.OnItemClick clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {






                    clickListener.onItem(callbackArg_0);
                }
                break;
            }
            // Id 37 comes from index 39, tagged "z", whose caption is Z while the upper-case field
            // holds true.
            case 37: {
                // localize variables for thread safety
                // clickListener
                com.lib.base.interfaces.OnItemClick clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {






                    clickListener.onItem(callbackArg_0);
                }
                break;
            }
            // Id 13 belongs to index 14, tagged ","; index 48 carries the same tag and reports id
            // 46.
            case 13: {
                // localize variables for thread safety
                // clickListener
                com.lib.base.interfaces.OnItemClick clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {






                    clickListener.onItem(callbackArg_0);
                }
                break;
            }
            // Id 8 is the wrapper on index 9, tagged "7".
            case 8: {
                // localize variables for thread safety
                // clickListener
                com.lib.base.interfaces.OnItemClick clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {






                    clickListener.onItem(callbackArg_0);
                }
                break;
            }
            // Id 40 comes from index 42, tagged "v".
            case 40: {
                // localize variables for thread safety
                // clickListener
                com.lib.base.interfaces.OnItemClick clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {






                    clickListener.onItem(callbackArg_0);
                }
                break;
            }
            // Id 38 belongs to index 40, tagged "x".
            case 38: {
                // localize variables for thread safety
                // clickListener
                com.lib.base.interfaces.OnItemClick clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {






                    clickListener.onItem(callbackArg_0);
                }
                break;
            }
            // Id 14 comes from index 15, whose tag is a single space; index 49 has the same tag
            // and reports id 47.
            case 14: {
                // localize variables for thread safety
                // clickListener
                com.lib.base.interfaces.OnItemClick clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {






                    clickListener.onItem(callbackArg_0);
                }
                break;
            }
            // Id 26 is the wrapper on index 28, tagged "p".
            case 26: {
                // localize variables for thread safety
                // clickListener
                com.lib.base.interfaces.OnItemClick clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {






                    clickListener.onItem(callbackArg_0);
                }
                break;
            }
            // Id 7 belongs to index 8, tagged "6".
            case 7: {
                // localize variables for thread safety
                // clickListener
                com.lib.base.interfaces.OnItemClick clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {






                    clickListener.onItem(callbackArg_0);
                }
                break;
            }
            // Id 41 comes from index 43, tagged "b".
            case 41: {
                // localize variables for thread safety
                // clickListener
                com.lib.base.interfaces.OnItemClick clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {






                    clickListener.onItem(callbackArg_0);
                }
                break;
            }
            // Id 47 belongs to index 49, the second view whose tag is a single space.
            case 47: {
                // localize variables for thread safety
                // clickListener
                com.lib.base.interfaces.OnItemClick clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {






                    clickListener.onItem(callbackArg_0);
                }
                break;
            }
            // Id 23 is the wrapper on index 25, tagged "u".
            case 23: {
                // localize variables for thread safety
                // clickListener
                com.lib.base.interfaces.OnItemClick clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {






                    clickListener.onItem(callbackArg_0);
                }
                break;
            }
            // Id 35 comes from index 37, tagged "l", the last letter view before the LOWERCASE
            // container.
            case 35: {
                // localize variables for thread safety
                // clickListener
                com.lib.base.interfaces.OnItemClick clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {






                    clickListener.onItem(callbackArg_0);
                }
                break;
            }
            // Id 11 belongs to the DELETE container at index 12, a LinearLayout that never
            // receives a caption.
            case 11: {
                // localize variables for thread safety
                // clickListener
                com.lib.base.interfaces.OnItemClick clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {






                    clickListener.onItem(callbackArg_0);
                }
                break;
            }
            // Id 19 is the wrapper on index 21, tagged "e".
            case 19: {
                // localize variables for thread safety
                // clickListener
                com.lib.base.interfaces.OnItemClick clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {






                    clickListener.onItem(callbackArg_0);
                }
                break;
            }
            // Id 6 comes from index 7, tagged "5".
            case 6: {
                // localize variables for thread safety
                // clickListener
                com.lib.base.interfaces.OnItemClick clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {






                    clickListener.onItem(callbackArg_0);
                }
                break;
            }
            // Id 36 belongs to the LOWERCASE container at index 38. Nothing in this class changes
            // the upper-case field in response; that is left to whoever handles the click.
            case 36: {
                // localize variables for thread safety
                // clickListener
                com.lib.base.interfaces.OnItemClick clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {






                    clickListener.onItem(callbackArg_0);
                }
                break;
            }
            // Id 48 comes from index 50, tagged "."; it pairs with index 16, which reports id 15.
            case 48: {
                // localize variables for thread safety
                // clickListener
                com.lib.base.interfaces.OnItemClick clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {






                    clickListener.onItem(callbackArg_0);
                }
                break;
            }
            // Id 12 belongs to index 13, tagged WORD, the only view with that tag.
            case 12: {
                // localize variables for thread safety
                // clickListener
                com.lib.base.interfaces.OnItemClick clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {






                    clickListener.onItem(callbackArg_0);
                }
                break;
            }
            // Id 24 is the wrapper on index 26, tagged "i".
            case 24: {
                // localize variables for thread safety
                // clickListener
                com.lib.base.interfaces.OnItemClick clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {






                    clickListener.onItem(callbackArg_0);
                }
                break;
            }
            // Id 5 comes from index 6, tagged "4".
            case 5: {
                // localize variables for thread safety
                // clickListener
                com.lib.base.interfaces.OnItemClick clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {






                    clickListener.onItem(callbackArg_0);
                }
                break;
            }
            // Id 17 belongs to index 19, tagged "q", the first view after the skipped index 18,
            // where the pairing rule shifts from k-1 to k-2.
            case 17: {
                // localize variables for thread safety
                // clickListener
                com.lib.base.interfaces.OnItemClick clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {






                    clickListener.onItem(callbackArg_0);
                }
                break;
            }
            // Id 45 comes from index 47, tagged NUMBER, the only view with that tag; the
            // number-keyboard field itself is changed elsewhere, if at all.
            case 45: {
                // localize variables for thread safety
                // clickListener
                com.lib.base.interfaces.OnItemClick clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {






                    clickListener.onItem(callbackArg_0);
                }
                break;
            }
            // Id 21 is the wrapper on index 23, tagged "t".
            case 21: {
                // localize variables for thread safety
                // clickListener
                com.lib.base.interfaces.OnItemClick clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {






                    clickListener.onItem(callbackArg_0);
                }
                break;
            }
            // Id 33 belongs to index 35, tagged "j".
            case 33: {
                // localize variables for thread safety
                // clickListener
                com.lib.base.interfaces.OnItemClick clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {






                    clickListener.onItem(callbackArg_0);
                }
                break;
            }
            // Id 29 comes from index 31, tagged "d".
            case 29: {
                // localize variables for thread safety
                // clickListener
                com.lib.base.interfaces.OnItemClick clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {






                    clickListener.onItem(callbackArg_0);
                }
                break;
            }
            // Id 4 belongs to index 5, tagged "3".
            case 4: {
                // localize variables for thread safety
                // clickListener
                com.lib.base.interfaces.OnItemClick clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {






                    clickListener.onItem(callbackArg_0);
                }
                break;
            }
            // Id 20 is the wrapper on index 22, tagged "r".
            case 20: {
                // localize variables for thread safety
                // clickListener
                com.lib.base.interfaces.OnItemClick clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {






                    clickListener.onItem(callbackArg_0);
                }
                break;
            }
            // Id 34 comes from index 36, tagged "k".
            case 34: {
                // localize variables for thread safety
                // clickListener
                com.lib.base.interfaces.OnItemClick clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {






                    clickListener.onItem(callbackArg_0);
                }
                break;
            }
            // Id 46 belongs to index 48, tagged ",", the twin of index 14.
            case 46: {
                // localize variables for thread safety
                // clickListener
                com.lib.base.interfaces.OnItemClick clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {






                    clickListener.onItem(callbackArg_0);
                }
                break;
            }
            // Id 10 comes from index 11, tagged "9", the last of the digit views.
            case 10: {
                // localize variables for thread safety
                // clickListener
                com.lib.base.interfaces.OnItemClick clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {






                    clickListener.onItem(callbackArg_0);
                }
                break;
            }
            // Id 22 is the wrapper on index 24, tagged "y".
            case 22: {
                // localize variables for thread safety
                // clickListener
                com.lib.base.interfaces.OnItemClick clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {






                    clickListener.onItem(callbackArg_0);
                }
                break;
            }
            // Id 18 belongs to index 20, tagged "w".
            case 18: {
                // localize variables for thread safety
                // clickListener
                com.lib.base.interfaces.OnItemClick clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {






                    clickListener.onItem(callbackArg_0);
                }
                break;
            }
            // Id 3 comes from index 4, tagged "2"; like every case, it does nothing when
            // mClickListener is null at the moment of the click.
            case 3: {
                // localize variables for thread safety
                // clickListener
                com.lib.base.interfaces.OnItemClick clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {






                    clickListener.onItem(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: keyboardView.isUpperCase()
        0x2L: keyboardView.isNumberKeyboard()
        0x4L: clickListener
        0x8L: keyboardView
        0x10L: rebind everything
    */
}
