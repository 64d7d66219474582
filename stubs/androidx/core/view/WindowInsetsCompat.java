// Stand-in for androidx WindowInsetsCompat (androidx is not served here): wraps the platform's
// WindowInsets.
package androidx.core.view;

import android.view.WindowInsets;

import androidx.core.graphics.Insets;

/**
 * getInsets always reads the platform WindowInsets, so this stub needs API 30, unlike androidx,
 * which also works on older versions.
 */
public final class WindowInsetsCompat {
    final WindowInsets platformInsets;

    WindowInsetsCompat(WindowInsets platformInsets) {
        this.platformInsets = platformInsets;
    }

    public Insets getInsets(int typeMask) {
        android.graphics.Insets insets = platformInsets.getInsets(typeMask);
        return new Insets(insets.left, insets.top, insets.right, insets.bottom);
    }

    public static final class Type {
        private Type() {
        }

        public static int systemBars() {
            return WindowInsets.Type.systemBars();
        }
    }
}
