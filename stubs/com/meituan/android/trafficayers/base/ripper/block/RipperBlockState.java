/* Stand-in for the shared travel base library's RipperBlockState (outside code, not served). */
package com.meituan.android.trafficayers.base.ripper.block;

/**
 * A view block's state: the data it shows plus what the user last did. Marking it changed binds it
 * into the view again (when the view exists); isChanged tells the binding which change it is.
 */
public class RipperBlockState<D> {
    public static final int ALL = 65535;
    public int actionType;
    public int clickedItem;
    public int eventType;
    public int clickType;
    /** What the view reported last (e.g. 3: the express row was tapped); dispatchEvent makes it the action. */
    public int eventCode;
    public int stateCode;
    public int updateType;
    public int visibility;
    public int actionFlag;
    public int changeFlags;
    /** What the user last asked for (e.g. a submit), reset by the block that handles it. */
    public int action;
    protected D data;
    /** What the view shows, as logged by a ViewInfoLogger (e.g. the header lines). */
    public Object viewData;
    com.meituan.android.hplus.ripper.block.RipperViewBlock viewBlock;

    public D getData() {
        return data;
    }

    public void setData(D data) {
        this.data = data;
    }

    public void bindData(D data) {
        setData(data);
    }

    public D getViewModel() {
        return getData();
    }

    public void updateData(D data) {
        setData(data);
    }

    public void bindViewModel(D data) {
        setData(data);
    }

    /** Whether the change being bound is this one: each code (65535 a full refresh) stands alone. */
    public boolean isChanged(int flag) {
        return changeFlags == flag;
    }

    public boolean isDirty(int flag) {
        return isChanged(flag);
    }

    public boolean hasChanged(int flag) {
        return isChanged(flag);
    }

    /** Sets which parts the next binding treats as changed. */
    public void setUpdateMask(int flags) {
        changeFlags = flags;
    }

    /** Whether the change being bound is exactly this one (one state code at a time). */
    public boolean hasState(int state) {
        return changeFlags == state;
    }

    /** Binds one status code (loading, loaded, ...) into the view; hasStatus tells which. */
    public void updateStatus(int status) {
        notifyChange(status);
    }

    public boolean hasStatus(int status) {
        return hasState(status);
    }

    /** Sets the action the view reports next. */
    public void setValidState(int action) {
        actionType = action;
    }

    public void notifyChange(int flags) {
        changeFlags |= flags;
        if (viewBlock != null) {
            viewBlock.refresh();
        }
        changeFlags = 0;
    }

    public void notifyChanged(int flags) {
        notifyChange(flags);
    }

    public void markChanged(int flags) {
        notifyChange(flags);
    }

    public void notifyUpdate(int flags) {
        notifyChange(flags);
    }

    public void notifyDataChanged(int flags) {
        notifyChange(flags);
    }

    public void notifyStateChanged(int flags) {
        notifyChange(flags);
    }

    public void markDirty(int flags) {
        notifyChange(flags);
    }

    public void updateState(int flags) {
        notifyChange(flags);
    }

    public void update(int flags) {
        notifyChange(flags);
    }

    /** A page state: the page's whiteboard, and the one change its page handles next. */
    protected com.meituan.android.hplus.ripper.model.RipperModel model;

    public void bindModel(com.meituan.android.hplus.ripper.model.RipperModel model) {
        this.model = model;
    }

    public void sendEvent(String key, Object value) {
        model.putData(key, value);
    }

    public void addFlags(int flag) {
        changeFlags = flag;
    }

    public void setUpdateFlag(int flag) {
        changeFlags = flag;
    }

    public void setSubmitState(int flag) {
        changeFlags = flag;
    }

    public void setDataChanged(int flag) {
        changeFlags = flag;
    }

    /** Whether the page handles this change now (everything does after ALL). */
    public boolean hasFlag(int flag) {
        return changeFlags == flag || changeFlags == ALL;
    }
}
