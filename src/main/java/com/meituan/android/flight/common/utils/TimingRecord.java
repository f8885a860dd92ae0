/*
 * Holds one timing measurement identified by a key and a group. recordTiming pops the most recent
 * entry from PageHistory's static stack, copies that entry's start time and its end time (start
 * plus duration) into this record, and then stores the given value. Recording happens only while
 * the record is active, which the constructor sets. Because PageHistory.history is static, each
 * call removes one page entry for the whole process, and no other caller can pop that entry again.
 */
package com.meituan.android.flight.common.utils;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TimingRecord {
    public static ChangeQuickRedirect quickRedirect;
    private long endTime;
    private String group;

    public long totalTime;
    private boolean finished;
    /**
     * Copied from the popped page entry; stays 0 until a recordTiming call finds an entry.
     */
    public long startTime;
    private boolean active;
    private String key;
    private double value;

    public TimingRecord(String key, String group, boolean z) {
        if (PatchProxy.isSupport(new Object[]{key, group, (byte) 0}, this, quickRedirect, false, "c1c74c1386516acbe67ec74ccb2e97ab", 6917529027641081856L, new Class[]{String.class, String.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{key, group, new Byte((byte) 0)}, this, quickRedirect, false, "c1c74c1386516acbe67ec74ccb2e97ab", new Class[]{String.class, String.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // active starts true, so recordTiming takes effect right after construction; the boolean
        // argument is not read here.
        this.active = true;
        this.key = key;
        this.group = group;
        this.finished = false;
    }

    public final void recordTiming(String path, double value) {
        PageHistory popByPath;
        if (PatchProxy.isSupport(new Object[]{null, new Double(value)}, this, quickRedirect, false, "440ab7ba0e8678cc30e53c5d61fe6060", 4611686018427387904L, new Class[]{String.class, Double.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{null, new Double(value)}, this, quickRedirect, false, "440ab7ba0e8678cc30e53c5d61fe6060", new Class[]{String.class, Double.TYPE}, Void.TYPE);
        } else if (this.active) {
            // the path argument is not used; the latest entry is always taken
            if (TextUtils.isEmpty(null)) {
                // pop returns null on an empty stack instead of throwing, which the null check
                // below relies on.
                popByPath = PageHistory.pop();
            } else {
                popByPath = PageHistory.popByPath(null);
            }
            // With no entry, startTime and endTime keep their earlier values, but value is still
            // overwritten below.
            if (popByPath != null) {
                long entryStartTime = popByPath.startTime;
                if (PatchProxy.isSupport(new Object[]{new Long(entryStartTime)}, this, quickRedirect, false, "a258ad5ecc96d72d6ac0b6fdcca076f8", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Long(entryStartTime)}, this, quickRedirect, false, "a258ad5ecc96d72d6ac0b6fdcca076f8", new Class[]{Long.TYPE}, Void.TYPE);
                } else {
                    // Each of the two assignments is offered to the patch redirect separately
                    // before falling back to a plain field write.
                    this.startTime = entryStartTime;
                }
                // The end time is derived: an entry with startTime 1000 and duration 250 gives an
                // endTime of 1250.
                long entryEndTime = popByPath.startTime + popByPath.duration;
                if (PatchProxy.isSupport(new Object[]{new Long(entryEndTime)}, this, quickRedirect, false, "8d2a1ebdca0473fd46e104f77f3d1b1e", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Long(entryEndTime)}, this, quickRedirect, false, "8d2a1ebdca0473fd46e104f77f3d1b1e", new Class[]{Long.TYPE}, Void.TYPE);
                } else {
                    this.endTime = entryEndTime;
                }
            }
            // value is stored whether or not an entry was found, but only while the record is
            // active.
            this.value = value;
        }
    }
}
