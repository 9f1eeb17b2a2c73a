/*
 * Holds either a fixed-capacity stack of pooled objects or, from the no-argument constructor, ten
 * int slots whose presence is recorded as bits in size. In pool form release pushes onto the end
 * of the array and acquire pops the most recently released object, so reuse is last-in first-out.
 * Mode 0 accepts repeated releases of the same object, while every other mode scans with contains
 * and throws when the identical instance is already pooled. In int form putInt stores a value and
 * sets its index bit, and getMaxCapacity reads slot 7 only when that bit is set.
 */
package unnamed;

/**
 * 模式2按位记录int值，其余模式为对象池（模式1拒绝重复放入）
 */
public class ObjectPool implements ObjectPoolBase {
    /**
     * 0 means a plain pool and any other value a duplicate-checked pool; the no-argument
     * constructor uses 2 for its int-slot form.
     */
    public final int mode;
    /**
     * Count of pooled objects in pool form; in int form a bitmask where bit i marks slot i as set.
     */
    public int size;
    /**
     * Either Object[] or int[] depending on the constructor, so every use casts to the form it
     * expects.
     */
    public final Object objects;

    public ObjectPool() {
        mode = 2;
        objects = new int[10];
    }

    public ObjectPool(int maxSize,int mode){
        this.mode = mode;
        // Both branches validate and allocate alike; for example new ObjectPool(4, 1) gives four
        // slots, while maxSize 0 throws IllegalArgumentException.
        switch (mode) {
            default:
                if (maxSize <= 0) {
                    throw new IllegalArgumentException("The max pool size must be > 0");
                }
                objects = new Object[maxSize];
                break;
            case 1:
                if (maxSize <= 0) {
                    throw new IllegalArgumentException("The max pool size must be > 0");
                }
                objects = new Object[maxSize];
                break;
        }
    }

    @Override
    public Object acquire() {
        switch (mode) {
            case 0:
                if (size > 0) {
                    Object[] objs = (Object[]) objects;
                    int lastPooledIndex = size - 1;
                    Object instance = objs[lastPooledIndex];
                    // Clearing the popped slot drops the pool's reference, so a handed-out object
                    // is not kept alive by the pool.
                    objs[lastPooledIndex] = null;
                    this.size = lastPooledIndex;
                    return instance;
                }
                break;
            default:
                if (size > 0) {
                    Object[] objs = (Object[]) objects;
                    int lastPooledIndex = size - 1;
                    Object instance = objs[lastPooledIndex];
                    objs[lastPooledIndex] = null;
                    this.size = lastPooledIndex;
                    return instance;
                }
                break;
        }
        return null;
    }

    @Override
    public boolean release(Object element) {
        switch (mode) {
            case 0:
                boolean success = false;
                // A full pool returns false and leaves the element unpooled; for example capacity
                // 2 with size 2 rejects a third release.
                if (size < ((Object[]) objects).length) {
                    ((Object[]) objects)[size] = element;
                    ++size;
                    success = true;
                }
                return success;

            default:
                boolean success1 = false;

                // contains compares by identity, so each release costs a scan of size entries and
                // an equal but distinct object is still accepted.
                if (contains(element)) {
                    throw new IllegalStateException("Already in the pool!");
                }

                if (size < ((Object[]) objects).length) {
                    ((Object[]) objects)[size] = element;
                    ++size;
                    success1 = true;
                }
                return success1;
        }
    }

    public int getMaxCapacity() {
        // Example: after putInt(7, 300) bit 0x80 is set and this returns 300; without slot 7 set
        // it returns 65535.
        return (this.size & 0x80) != 0 ? ((int[]) objects)[7] : 65535;
    }

    public boolean contains(Object element) {
        for (int i = 0; i < size; i++) {
            if (((Object[]) objects)[i] == element) {
                return true;
            }
        }
        return false;
    }

    /**
     * Indices outside 0 to 9 are ignored without error; returning this lets calls chain.
     */
    public ObjectPool putInt(int index, int value) {
        if (index >= 0 && index < ((int[]) objects).length) {
            this.size |= 1 << index;
            ((int[]) objects)[index] = value;
        }
        return this;
    }
}
