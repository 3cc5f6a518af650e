/*
 * Orders two kinds of values, chosen by kind. Kind 0 sorts on-boarding items by descending
 * sortOrder. Any other kind orders byte arrays first by length and then by contents.
 */
package com.jaltetec.didgah.common.onboarding;

import java.util.Comparator;

public final class OnBoardingComparator implements Comparator {
    public final int kind;

    public OnBoardingComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object left, Object right) {
        switch (this.kind) {
            case 0: {
                OnBoardingItem leftItem = (OnBoardingItem) left;
                OnBoardingItem rightItem = (OnBoardingItem) right;
                // The arguments are swapped to give descending order: left sortOrder 5 against
                // right 3 gives Integer.compare(3, 5) = -1, so the item with 5 comes first.
                return Integer.compare(rightItem.sortOrder, leftItem.sortOrder);
            }
            default: {
                byte[] leftHash = (byte[]) left;
                byte[] rightHash = (byte[]) right;

                if (leftHash.length == rightHash.length) {
                    for (int i = 0; i < leftHash.length; i++) {
                        byte leftByte = leftHash[i];
                        byte rightByte = rightHash[i];

                        if (leftByte != rightByte) {
                            // Bytes compare as signed values: {1, 2} against {1, 5} returns 2 - 5
                            // = -3.
                            return leftByte - rightByte;
                        }
                    }

                    return 0;
                }

                // Shorter arrays come first: lengths 2 and 3 give -1 without any byte being read.
                return leftHash.length - rightHash.length;
            }
        }
    }
}
