/*
 * Shows a bottom digit keypad that builds a positive whole number as a string, mirrors it in a
 * TextView, and hands the parsed int to NumberListener on confirm. convertView binds the display,
 * seeds the input from the layout's text and wires one handler per key. Every digit and delete
 * handler edits input and then copies it to display, so the two stay equal. Leading zeros are
 * blocked by treating "0" the same as an empty value.
 */
package com.garlelio.zxpa.common_ui.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.example.fansonlib.widget.dialogfragment.base.BaseDialogFragment;
import com.example.fansonlib.widget.dialogfragment.base.ViewHolder;
import com.garlelio.zxpa.common_ui.R;

public class NumberKeyboardDialog extends BaseDialogFragment {

    /**
     * Bound in convertView; every change to input is copied here.
     */
    private TextView display;

    /**
     * The digits typed so far; null, "" and "0" all count as empty.
     */
    private String input;

    /**
     * Null until setListener; confirm then closes without reporting anything.
     */
    private NumberListener listener;

    public NumberKeyboardDialog() {
        setAnimStyle(R.style.BottomEnterAnimation);
        setShowBottom(true);
        setOutCancel(true);
        setDimAmount(0f);
        setMargin(0);
    }

    /**
     * Treating "0" as empty lets the next digit replace it and stops zeros from being appended to
     * it.
     */
    private boolean isInputEmpty() {
        return TextUtils.isEmpty(input) || TextUtils.equals(input, "0");
    }

    /**
     * Zero is ignored while empty, so no leading zeros appear: "" stays "", but "7" becomes "70".
     */
    private void appendZero() {
        if (isInputEmpty()) {
            return;
        }
        input = input + "0";
        display.setText(input);
    }

    /**
     * Digits 1 to 9 replace an empty or "0" value and otherwise append, e.g. "0" then 1 gives "1",
     * and "12" then 1 gives "121"; appendTwo through appendNine follow the same rule with their
     * own digit.
     */
    private void appendOne() {
        if (isInputEmpty()) {
            input = "1";
        } else {
            input = input + "1";
        }
        display.setText(input);
    }

    private void appendTwo() {
        if (isInputEmpty()) {
            input = "2";
        } else {
            input = input + "2";
        }
        display.setText(input);
    }

    private void appendThree() {
        if (isInputEmpty()) {
            input = "3";
        } else {
            input = input + "3";
        }
        display.setText(input);
    }

    private void appendFour() {
        if (isInputEmpty()) {
            input = "4";
        } else {
            input = input + "4";
        }
        display.setText(input);
    }

    private void appendFive() {
        if (isInputEmpty()) {
            input = "5";
        } else {
            input = input + "5";
        }
        display.setText(input);
    }

    private void appendSix() {
        if (isInputEmpty()) {
            input = "6";
        } else {
            input = input + "6";
        }
        display.setText(input);
    }

    private void appendSeven() {
        if (isInputEmpty()) {
            input = "7";
        } else {
            input = input + "7";
        }
        display.setText(input);
    }

    private void appendEight() {
        if (isInputEmpty()) {
            input = "8";
        } else {
            input = input + "8";
        }
        display.setText(input);
    }

    private void appendNine() {
        if (isInputEmpty()) {
            input = "9";
        } else {
            input = input + "9";
        }
        display.setText(input);
    }

    /**
     * Empty or "0" is never reported to the listener, but the dialog still closes. A value
     * beyond int range is not reported and keeps the dialog open so digits can be deleted.
     */
    private void confirm() {
        if (listener != null && !isInputEmpty()) {
            int count;
            try {
                // Besides overflow, text in the starting value that is not a number also fails
                // here and keeps the dialog open.
                count = Integer.parseInt(input);
            } catch (NumberFormatException e) {
                return;
            }
            listener.onNumberConfirmed(count);
        }
        dismiss();
    }

    /**
     * Removes one character: "45" becomes "4" and "4" becomes "", which then counts as empty. A
     * lone "0" is left in place because it already counts as empty.
     */
    private void deleteLast() {
        if (isInputEmpty()) {
            return;
        }
        input = input.substring(0, input.length() - 1);
        display.setText(input);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_num_keyboard;
    }

    @Override
    public void convertView(ViewHolder viewHandler, BaseDialogFragment dialog) {
        display = (TextView) viewHandler.getView(R.id.tv_num);
        // Starts from whatever text the layout gives tv_num, so a preset "0" and empty text both
        // begin as empty input.
        input = display.getText().toString();
        viewHandler.setOnClickListener(R.id.tv_num_0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appendZero();
            }
        });
        viewHandler.setOnClickListener(R.id.tv_num_1, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appendOne();
            }
        });
        viewHandler.setOnClickListener(R.id.tv_num_2, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appendTwo();
            }
        });
        viewHandler.setOnClickListener(R.id.tv_num_3, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appendThree();
            }
        });
        viewHandler.setOnClickListener(R.id.tv_num_4, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appendFour();
            }
        });
        viewHandler.setOnClickListener(R.id.tv_num_5, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appendFive();
            }
        });
        viewHandler.setOnClickListener(R.id.tv_num_6, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appendSix();
            }
        });
        viewHandler.setOnClickListener(R.id.tv_num_7, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appendSeven();
            }
        });
        viewHandler.setOnClickListener(R.id.tv_num_8, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appendEight();
            }
        });
        viewHandler.setOnClickListener(R.id.tv_num_9, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appendNine();
            }
        });
        viewHandler.setOnClickListener(R.id.iv_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteLast();
            }
        });
        // Confirm is the only key on the keypad that can close the dialog.
        viewHandler.setOnClickListener(R.id.tv_confirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
    }

    public void setListener(NumberListener listener) {
        this.listener = listener;
    }

    public interface NumberListener {

        void onNumberConfirmed(int count);
    }
}
