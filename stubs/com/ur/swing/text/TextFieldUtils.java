// Stand-in for the host program that loads this module; see the README.
package com.ur.swing.text;

import com.ur.swing.CompletedListener;
import com.ur.swing.validation.ValidationStrategy;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JOptionPane;

/**
 * Stand-in for the host program: binds the text picker, the pendant's on-screen keyboard, to a
 * component. Activating the component, by a click or by its action, opens the keyboard.
 */
public final class TextFieldUtils {

    public interface PositionHolder {
        /**
         * The screen height at which the keyboard opens.
         */
        int getPosition();
    }

    public interface Keyboard {
        /**
         * Returns the typed text, or null when the keyboard is cancelled. A negative position
         * leaves the keyboard where it opens.
         */
        String type(String text, int position);
    }

    /**
     * The keyboard is a device: here a plain input dialog, replaceable so that tests can type.
     */
    public static Keyboard keyboard = (text, position) -> {
        JOptionPane pane = new JOptionPane(null, JOptionPane.PLAIN_MESSAGE, JOptionPane.OK_CANCEL_OPTION);
        pane.setWantsInput(true);
        pane.setInitialSelectionValue(text);
        JDialog dialog = pane.createDialog("Keyboard");
        if (position >= 0) {
            dialog.setLocation(dialog.getX(), position);
        }
        dialog.setVisible(true);
        dialog.dispose();
        boolean typed = Integer.valueOf(JOptionPane.OK_OPTION).equals(pane.getValue());
        return typed ? String.valueOf(pane.getInputValue()) : null;
    };

    private TextFieldUtils() {
    }

    public static void bindTextPicker(JComponent component, TextHolder textHolder, CompletedListener listener,
                                      ValidationStrategy validator) {
        bindTextPickerAtPosition(component, () -> -1, textHolder, listener, validator);
    }

    /**
     * A text that the validator refuses is not applied.
     */
    public static void bindTextPickerAtPosition(JComponent component, PositionHolder positionHolder,
                                                TextHolder textHolder, CompletedListener listener,
                                                ValidationStrategy validator) {
        Runnable picker = () -> {
            String text = keyboard.type(textHolder.getText(), positionHolder.getPosition());
            if (text == null) {
                listener.requestCancel();
            } else if (validator.isValid(text)) {
                textHolder.setText(text);
                listener.requestApply();
            }
        };
        if (component instanceof AbstractButton) {
            ((AbstractButton) component).addActionListener(e -> picker.run());
        } else {
            component.addMouseListener(new MouseAdapter() {
                @Override
                public void mouseClicked(MouseEvent e) {
                    picker.run();
                }
            });
        }
    }
}
