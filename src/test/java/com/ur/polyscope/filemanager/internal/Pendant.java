/*
 * A test harness for the file-manager module. It starts the module's Activator in a shared Felix
 * framework, builds the injector from the ServicesBinder that the Activator registers, and shows
 * the host's home card in a window. The dialog and keyboard hooks are replaced with recorders. A
 * test queues answers and typed text beforehand; the hooks poll them and record each dialog and
 * each text the keyboard was opened with. All Swing access goes through get or edt, which run the
 * work on the event thread and then let three rounds of queued events run. The system properties
 * and hook fields are static, so each new Pendant replaces the previous Pendant's hooks and
 * folders.
 */
package com.ur.polyscope.filemanager.internal;

import com.google.inject.Injector;
import com.ur.host.Host;
import com.ur.injection.ServicesBinder;
import com.ur.polyscope.filemanager.FileManagerConfiguration;
import com.ur.polyscope.filemanager.FilePersistence;
import com.ur.polyscope.filemanager.PerformingFileContainer;
import com.ur.polyscope.filemanager.internal.usb.IUSBFileOperation;
import com.ur.polyscope.filemanager.internal.usb.USBFileOperation;
import com.ur.swing.FlipManager;
import com.ur.swing.dialog.DialogReturnValue;
import com.ur.swing.dialog.DialogScreen;
import com.ur.swing.text.TextFieldUtils;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.InvocationTargetException;
import java.nio.file.Files;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.SwingUtilities;

import org.apache.felix.framework.Felix;
import org.osgi.framework.BundleContext;
import org.osgi.framework.Constants;
import org.osgi.framework.launch.Framework;

/**
 * The module as the start joins it, in a temporary programs folder and media root, with the
 * pendant's dialogs and keyboard answered by the test.
 */
final class Pendant implements AutoCloseable {

    /**
     * Created once per JVM and shared by every Pendant; close stops the activator but not the
     * framework.
     */
    private static Framework framework;

    final File programs;
    final File media;
    final Injector injector;
    final FlipManager deck;
    final Host.HomeCard home;
    /**
     * Entries are "title: text", in the order the dialogs were shown.
     */
    final List<String> dialogs = new ArrayList<>();
    /**
     * Answers for the coming dialogs, in order; a dialog shown while this is empty is answered OK.
     */
    final Deque<DialogReturnValue> answers = new ArrayDeque<>();
    /**
     * The text each keyboard opening started with.
     */
    final List<String> offered = new ArrayList<>();
    /**
     * Texts for the coming keyboard openings; when it is empty, the keyboard returns null.
     */
    final Deque<String> typing = new ArrayDeque<>();
    private final Activator activator = new Activator();
    private final JFrame frame;

    Pendant(String generation) throws Exception {
        // The real USB operation, working in the media folder.
        this(generation, USBFileOperation::new);
    }

    Pendant(String generation, Function<File, IUSBFileOperation> usbFileOperation) throws Exception {
        // Both properties are set before the activator starts and the injector is built. The
        // HomeCard's configuration reads the programs folder through Directories.programs().
        System.setProperty("polyscope.generation", generation);
        programs = Files.createTempDirectory("programs").toFile();
        media = Files.createTempDirectory("media").toFile();
        System.setProperty("programs.dir", programs.getPath());
        // The OK label is ignored; only the title and text are recorded.
        DialogScreen.answerer = (title, text, okText) -> {
            dialogs.add(title + ": " + text);
            return answers.isEmpty() ? DialogReturnValue.OK : answers.poll();
        };
        TextFieldUtils.keyboard = (text, position) -> {
            offered.add(text);
            return typing.poll();
        };
        activator.start(context());
        ServicesBinder servicesBinder = (ServicesBinder) context().getService(
                context().getServiceReference(ServicesBinder.class.getName()));
        IUSBFileOperation usb = usbFileOperation.apply(media);
        // Modules.override lets this USB binding take the place of the plug-in's own binding.
        injector = Host.createInjector(servicesBinder, binder -> binder.bind(IUSBFileOperation.class).toInstance(usb));
        deck = get(() -> Host.showHomeCard(injector));
        // The home card is taken to be the deck's first component.
        home = (Host.HomeCard) deck.getComponent(0);
        frame = get(() -> {
            JFrame window = new JFrame();
            window.add(deck);
            window.setSize(1300, 800);
            window.setVisible(true);
            return window;
        });
        // Lets the events queued by showing the window run before the constructor returns.
        edt(() -> { });
    }

    /**
     * Synchronized, so two first callers cannot start two frameworks; the framework keeps its
     * storage in a fresh temporary folder.
     */
    static synchronized BundleContext context() throws Exception {
        if (framework == null) {
            framework = new Felix(Map.of(Constants.FRAMEWORK_STORAGE, Files.createTempDirectory("felix").toString()));
            framework.start();
        }
        return framework.getBundleContext();
    }

    @Override
    public void close() throws Exception {
        // The frame is disposed on the event thread before the activator stops.
        edt(frame::dispose);
        activator.stop(context());
    }

    FilePersistence persistence() {
        return injector.getInstance(FilePersistence.class);
    }

    /**
     * For example, "urp" gives the title "Pick urp" and a filter that accepts folders and names
     * ending in ".urp".
     */
    static FileManagerConfiguration configuration(File directory, boolean restricted, String extension) {
        return new FileManagerConfiguration("Pick " + extension, directory, restricted,
                new Host.ExtensionFilter("*." + extension, extension));
    }

    File file(String path) {
        // An existing file at the path is overwritten; for "folder/x.urp", the folder is created
        // and the text "folder/x.urp" is written.
        File file = new File(programs, path);
        try {
            file.getParentFile().mkdirs();
            Files.writeString(file.toPath(), path);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return file;
    }

    /**
     * Runs on the event thread, then lets the work that it queued there run.
     */
    void edt(Runnable runnable) {
        get(() -> {
            runnable.run();
            return null;
        });
    }

    static <T> T get(Callable<T> callable) {
        // Carries the callable's value out of the event thread.
        AtomicReference<T> result = new AtomicReference<>();
        try {
            SwingUtilities.invokeAndWait(() -> {
                try {
                    result.set(callable.call());
                } catch (Exception e) {
                    // Checked exceptions are wrapped here, reach the caller as
                    // InvocationTargetException, and are wrapped again below.
                    throw new IllegalStateException(e);
                }
            });
            // Three empty rounds let events queued by the callable run, along with what those
            // queue in turn, up to three levels deep. invokeAndWait cannot be called from the
            // event thread, so neither can get.
            for (int i = 0; i < 3; i++) {
                SwingUtilities.invokeAndWait(() -> { });
            }
        } catch (InterruptedException | InvocationTargetException e) {
            throw new IllegalStateException(e);
        }
        return result.get();
    }

    static void await(BooleanSupplier condition) throws InterruptedException {
        // The condition is checked on the event thread up to 100 times, 50 ms apart, so about five
        // seconds in all. On a timeout it returns without an error, and the caller's assertion
        // then fails.
        for (int i = 0; i < 100 && !get(condition::getAsBoolean); i++) {
            Thread.sleep(50);
        }
    }

    Component card() {
        // The first visible card in deck order counts as the shown one.
        for (Component card : deck.getComponents()) {
            if (card.isVisible()) {
                return card;
            }
        }
        throw new IllegalStateException("No card is shown");
    }

    <T extends Component> T find(String name) {
        // The search runs on the event thread. The cast below is unchecked, so a component of the
        // wrong type fails with ClassCastException where the result is used.
        Component found = get(() -> find((Container) card(), name));
        if (found == null) {
            throw new IllegalArgumentException("No " + name + " on " + card().getName());
        }
        @SuppressWarnings("unchecked")
        T component = (T) found;
        return component;
    }

    /**
     * The components of the type on the shown card.
     */
    <T> List<T> all(Class<T> type) {
        List<T> found = new ArrayList<>();
        edt(() -> collect((Container) card(), type, found));
        return found;
    }

    /**
     * Searches depth first through every nested container, adding matches in tree order.
     */
    private static <T> void collect(Container container, Class<T> type, List<T> found) {
        for (Component child : container.getComponents()) {
            if (type.isInstance(child)) {
                found.add(type.cast(child));
            }
            if (child instanceof Container) {
                collect((Container) child, type, found);
            }
        }
    }

    /**
     * Checks each child's name before descending into it, and returns the first match in
     * depth-first order, or null.
     */
    private static Component find(Container container, String name) {
        for (Component child : container.getComponents()) {
            if (name.equals(child.getName())) {
                return child;
            }
            if (child instanceof Container) {
                Component found = find((Container) child, name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    void click(String name) {
        AbstractButton button = find(name);
        // Clicks with a press time of 0, so there is no delay.
        edt(() -> button.doClick(0));
    }

    JList<?> list() {
        return find("fileList.URFileChooser");
    }

    /**
     * Each model element is taken to be a File; names come in the list's display order.
     */
    List<String> listed() {
        JList<?> list = list();
        return get(() -> {
            List<String> names = new ArrayList<>();
            for (int i = 0; i < list.getModel().getSize(); i++) {
                names.add(((File) list.getModel().getElementAt(i)).getName());
            }
            return names;
        });
    }

    /**
     * Presses the finger on the named entry of the file list, held long enough for a long press
     * when asked.
     */
    void press(String name, boolean longPress) {
        JList<?> list = list();
        // The index comes from the displayed names, so only a listed entry can be pressed.
        int index = listed().indexOf(name);
        if (index < 0) {
            throw new IllegalArgumentException(name + " is not listed in " + listed());
        }
        edt(() -> {
            Rectangle cell = list.getCellBounds(index, index);
            int x = cell.x + 5;
            int y = cell.y + 5;
            // The point is 5 pixels inside the cell's top-left corner, so the press lands on that
            // entry.
            list.dispatchEvent(new MouseEvent(list, MouseEvent.MOUSE_PRESSED, 0, MouseEvent.BUTTON1_DOWN_MASK, x, y, 1, false, MouseEvent.BUTTON1));
            // The press's timestamp is 0 and the release's is 2000 or 10, so a listener comparing
            // the two sees a hold of 2 s or 10 ms.
            list.dispatchEvent(new MouseEvent(list, MouseEvent.MOUSE_RELEASED, longPress ? 2000 : 10, 0, x, y, 1, false, MouseEvent.BUTTON1));
        });
    }

    /**
     * Activates a component bound to the text picker and types the text into it.
     */
    void typeInto(Component component, String text) {
        // The text is queued before the control is activated, because the keyboard hook polls it
        // as soon as the picker opens.
        typing.add(text);
        edt(() -> {
            if (component instanceof AbstractButton) {
                ((AbstractButton) component).doClick(0);
            } else {
                // A component that is not a button gets a single click at (1, 1).
                component.dispatchEvent(new MouseEvent(component, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false, MouseEvent.BUTTON1));
            }
        });
    }

    /**
     * A container that counts how often perform is called.
     */
    static final class Result extends PerformingFileContainer {
        int performed;

        @Override
        public void perform() {
            performed++;
        }
    }
}
