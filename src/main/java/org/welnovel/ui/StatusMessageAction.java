/*
 * An action-sheet item for a VoIP call. It maps its position to one of four localized quick-reply
 * texts. On click it ends the call, passing the audio flag, and then sends that text through the
 * activity.
 */
package org.welnovel.ui;

import android.text.TextUtils;

import org.welnovel.messenger.LocaleController;
import org.welnovel.ui.ActionBar.ActionSheet;

import tadb.knyvzmmx.frflxcfwv.R;

class StatusMessageAction extends ActionSheet.Item {
    final VoIPActivity activity;
    /**
     * Only positions 1 to 4 choose a text. Any other value leaves str empty, so the click does
     * nothing.
     */
    final int position;
         final boolean isAudio;

        StatusMessageAction(final VoIPActivity activity, final int i, final boolean isAudio) {
            super();
            this.activity= activity;
            this.position = i;
            this.isAudio = isAudio;
        }

        @Override
        public void onClick() {
            String str = "";
            switch (position) {
                case 1: {
                    str = LocaleController.getString("inconvenientToAnswerPhone", R.string.inconvenientToAnswerPhone);
                    break;
                }
                case 2: {
                    str = LocaleController.getString("replyYourPhoneMoment", R.string.replyYourPhoneMoment);
                    break;
                }
                case 3: {
                    str = LocaleController.getString("arriveMoment", R.string.arriveMoment);
                    break;
                }
                case 4: {
                    str = LocaleController.getString("onTheRoad", R.string.onTheRoad);
                    break;
                }
            }
            if (!TextUtils.isEmpty(str)) {
                // The call is ended before the reply is sent, and both happen only when a text was
                // chosen.
                activity.endCall(isAudio);
                activity.sendMessage(str);
            }
        }
    }
