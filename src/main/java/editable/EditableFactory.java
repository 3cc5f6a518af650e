package editable;

import android.text.Editable;

/** The one Editable factory all wrapped EditTexts share; watcherClass is the layout's change watcher, if found. */
public final class EditableFactory extends Editable.Factory {
    public static final Object lock = new Object();
    public static volatile EditableFactory instance;
    public static Class<?> watcherClass;
}
