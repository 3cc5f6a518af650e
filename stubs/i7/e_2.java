// Stand-in for Firebase's ComponentFactory (obfuscated i7.e_2).
package i7;

import androidx.emoji2.text.x_2;

public interface e_2 {
    Object c(x_2 container);
}
