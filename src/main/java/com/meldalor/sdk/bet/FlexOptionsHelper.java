/*
 * Converts between BetChangeSettings and the server's flex-options string. The string is a row of
 * '+' (on) and '-' (off) characters whose positions are fixed by the index constants. Deserializer
 * reads the change mode and the hand/total flag for BetChangeSettings.Builder, and returns null
 * when the string is too short so that the builder keeps its default. Serializer writes the first
 * three positions from the local settings, copies positions 3 and 4 from the remote string, and
 * appends any remote characters past them unchanged.
 */
package com.meldalor.sdk.bet;

class FlexOptionsHelper {

    private static final int FLEX_OPTIONS_APPLY_ALL_QUOTES_CHANGES_INDEX = 0;
    private static final int FLEX_OPTIONS_APPLY_UP_QUOTES_CHANGES_INDEX = 1;
    private static final int FLEX_OPTIONS_APPLY_HAND_TOTAL_CHANGES_INDEX = 2;
    private static final int FLEX_OPTIONS_APPLY_SELL_UP_CHANGES_INDEX = 3;
    private static final int FLEX_OPTIONS_APPLY_SELL_ALL_CHANGES_INDEX = 4;

    private static final char ON = '+';
    private static final char OFF = '-';

    static class Serializer {

        private final String remoteFlexOptions;
        private final BetChangeSettings betChangeSettings;

        Serializer(BetSettings betSettings) {
            this.remoteFlexOptions = betSettings.getRemoteFlexOptions();
            this.betChangeSettings = betSettings.getBetChangeSettings();
        }

        /**
         * For mode UP, hand/total off and remote "+++-+-+", positions 0 to 2 give "-+-" and
         * positions 3 and 4 copy '-' and '+'. The remote tail "-+" is then appended, giving
         * "-+--+-+". With a null remote string the result is always five characters.
         */
        String generateLocalFlexOptions() {
            StringBuilder result = new StringBuilder();

            BetChangeSettings.ApplyChangesType applyChangesType = betChangeSettings.getApplyChangesType();
            boolean applyHandTotalChanges = betChangeSettings.isApplyHandTotalChanges();

            result
                    .append(applyChangesType == BetChangeSettings.ApplyChangesType.ALL ? ON : OFF)
                    .append(applyChangesType != BetChangeSettings.ApplyChangesType.NONE ? ON : OFF)
                    .append(applyHandTotalChanges ? ON : OFF)
                    .append(getFlexByIndex(FLEX_OPTIONS_APPLY_SELL_UP_CHANGES_INDEX))
                    .append(getFlexByIndex(FLEX_OPTIONS_APPLY_SELL_ALL_CHANGES_INDEX));

            if (remoteFlexOptions != null) {
                // Starts at the current length, five, so remote positions already written are not
                // repeated; a remote string of five characters or fewer adds nothing.
                for (int i = result.length(); i < remoteFlexOptions.length(); i++) {
                    result.append(remoteFlexOptions.charAt(i));
                }
            }

            return result.toString();
        }

        /**
         * A remote position that is missing reads as off.
         */
        private char getFlexByIndex(int index) {
            if (isOutOfBounds(index)) {
                return OFF;
            }
            return isOptionEnabled(index) ? ON : OFF;
        }

        private boolean isOutOfBounds(int index) {
            return remoteFlexOptions == null || index >= remoteFlexOptions.length();
        }

        private boolean isOptionEnabled(int index) {
            return remoteFlexOptions != null && remoteFlexOptions.charAt(index) == ON;
        }
    }

    static class Deserializer {

        private final String flexOptions;

        Deserializer(String flexOptions) {
            // Null becomes an empty string, so every lookup is out of bounds and each getter
            // returns null.
            this.flexOptions = flexOptions == null ? "" : flexOptions;
        }

        /**
         * Position 0 on means ALL whatever position 1 holds; otherwise position 1 chooses UP or
         * NONE. "+" gives ALL, "-+" gives UP and "--" gives NONE, while "-" or "" give null
         * because the needed position is missing.
         */
        BetChangeSettings.ApplyChangesType getApplyChangesType() {
            if (isOutOfBounds(FLEX_OPTIONS_APPLY_ALL_QUOTES_CHANGES_INDEX)) {
                return null;
            }
            if (isOptionEnabled(FLEX_OPTIONS_APPLY_ALL_QUOTES_CHANGES_INDEX)) {
                return BetChangeSettings.ApplyChangesType.ALL;
            }
            if (isOutOfBounds(FLEX_OPTIONS_APPLY_UP_QUOTES_CHANGES_INDEX)) {
                return null;
            }
            if (isOptionEnabled(FLEX_OPTIONS_APPLY_UP_QUOTES_CHANGES_INDEX)) {
                return BetChangeSettings.ApplyChangesType.UP;
            } else {
                return BetChangeSettings.ApplyChangesType.NONE;
            }
        }

        Boolean getApplyHandTotalChanges() {
            if (isOutOfBounds(FLEX_OPTIONS_APPLY_HAND_TOTAL_CHANGES_INDEX)) {
                return null;
            }
            return isOptionEnabled(FLEX_OPTIONS_APPLY_HAND_TOTAL_CHANGES_INDEX);
        }

        private boolean isOutOfBounds(int index) {
            return index >= flexOptions.length();
        }

        private boolean isOptionEnabled(int index) {
            // Any character other than '+' counts as off.
            return flexOptions.charAt(index) == ON;
        }
    }

}
