// Stand-in for the host program that loads this module; see the README.
package com.ur.host;

import com.google.inject.Guice;
import com.google.inject.Injector;
import com.google.inject.Key;
import com.google.inject.Module;
import com.google.inject.TypeLiteral;
import com.google.inject.util.Modules;
import com.ur.dashboardserver.DashBoardAction;
import com.ur.disk.Directories;
import com.ur.injection.Binder;
import com.ur.injection.Builder;
import com.ur.injection.ServicesBinder;
import com.ur.lang.resources.LocaleProvider;
import com.ur.polyscope.filemanager.FileContainer;
import com.ur.polyscope.filemanager.FileManagerConfiguration;
import com.ur.polyscope.filemanager.FilePersistence;
import com.ur.polyscope.filemanager.PerformingFileContainer;
import com.ur.polyscope.filemanager.URFileFilter;
import com.ur.polyscope.filemanager.internal.Activator;
import com.ur.swing.CardPanel;
import com.ur.swing.FlipManager;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

import javax.inject.Inject;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.apache.felix.framework.Felix;
import org.osgi.framework.BundleContext;
import org.osgi.framework.Constants;
import org.osgi.framework.launch.Framework;

/**
 * Stand-in for the host program, the robot's teach pendant, that loads the file-manager plug-in:
 * it starts the plug-in's Activator in an OSGi framework, builds the injector from the
 * ServicesBinder that the Activator registers, shows a home card whose buttons open the choosers,
 * and hands the lines typed on standard input to the dashboard actions.
 */
public final class Host {

    private Host() {
    }

    public static void main(String[] args) throws Exception {
        Framework framework = new Felix(Map.of(
                Constants.FRAMEWORK_STORAGE, Files.createTempDirectory("felix-cache").toString(),
                Constants.FRAMEWORK_STORAGE_CLEAN, Constants.FRAMEWORK_STORAGE_CLEAN_ONFIRSTINIT));
        framework.start();
        BundleContext context = framework.getBundleContext();
        Activator activator = new Activator();
        activator.start(context);
        ServicesBinder servicesBinder = (ServicesBinder) context.getService(
                context.getServiceReference(ServicesBinder.class.getName()));
        Injector injector = createInjector(servicesBinder);

        SwingUtilities.invokeAndWait(() -> {
            JFrame frame = new JFrame("Teach pendant");
            frame.add(showHomeCard(injector));
            frame.setSize(1280, 800);
            frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
            frame.addWindowListener(new WindowAdapter() {
                @Override
                public void windowClosed(WindowEvent e) {
                    try {
                        activator.stop(context);
                        framework.stop();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    System.exit(0);
                }
            });
            frame.setVisible(true);
        });
        runDashboard(dashboardActions(injector), new BufferedReader(new InputStreamReader(System.in)), System.out);
    }

    /**
     * Joins the plug-in to the host: the host's own bindings, then the plug-in's, then its load.
     * Replacements take the place of the plug-in's bindings of the same types, as in tests.
     */
    public static Injector createInjector(ServicesBinder servicesBinder, Module... replacements) {
        LocaleProvider localeProvider = () -> Locale.ENGLISH;
        Module plugin = binder -> servicesBinder.bind(new Binder(binder));
        Injector injector = Guice.createInjector(
                binder -> binder.bind(LocaleProvider.class).toInstance(localeProvider),
                Modules.override(plugin).with(replacements));
        servicesBinder.load(new Builder(injector));
        return injector;
    }

    /**
     * Returns the card deck, showing the home card.
     */
    public static FlipManager showHomeCard(Injector injector) {
        FlipManager flipManager = injector.getInstance(FlipManager.class);
        flipManager.showFirstCard(injector.getInstance(HomeCard.class));
        return flipManager;
    }

    public static Set<DashBoardAction> dashboardActions(Injector injector) {
        return injector.getInstance(Key.get(new TypeLiteral<Set<DashBoardAction>>() {
        }));
    }

    /**
     * The dashboard server: each line goes to every action that can handle it, and the replies
     * are printed.
     */
    public static void runDashboard(Set<DashBoardAction> actions, BufferedReader in, PrintStream out)
            throws IOException {
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            for (DashBoardAction action : actions) {
                if (action.canHandleMessage(line)) {
                    out.println(action.execute(line));
                }
            }
        }
    }

    /**
     * Accepts folders and the files with the extension.
     */
    public static class ExtensionFilter extends URFileFilter {
        private final String description;
        private final String extension;

        public ExtensionFilter(String description, String extension) {
            this.description = description;
            this.extension = extension;
        }

        @Override
        public boolean accept(File file) {
            return file.isDirectory() || file.getName().endsWith("." + extension);
        }

        @Override
        public String getDescription() {
            return description;
        }

        @Override
        public String getFileExtension() {
            return extension;
        }
    }

    /**
     * The host's screen from which the choosers are opened; it shows what they gave.
     */
    public static class HomeCard extends CardPanel {
        private final JLabel result = new JLabel(" ");

        @Inject
        public HomeCard(FilePersistence filePersistence) {
            FileManagerConfiguration configuration = new FileManagerConfiguration("Choose a program",
                    Directories.programs(), false, new ExtensionFilter("Programs (*.urp)", "urp"));
            add(button("Open file", container -> filePersistence.openFile(container, configuration)));
            add(button("Save file", container -> filePersistence.saveFile(container, configuration)));
            add(button("Open settings file", container -> filePersistence.openSettingsFile(container, configuration)));
            add(result);
        }

        private JButton button(String text, Consumer<FileContainer> chooser) {
            JButton button = new JButton(text);
            button.setName(text);
            button.addActionListener(e -> chooser.accept(new PerformingFileContainer() {
                @Override
                public void perform() {
                    String outcome = (getAction() == Action.Cancel) ? "Cancelled" : "Chosen: " + getFile();
                    System.out.println(outcome);
                    result.setText(outcome);
                }
            }));
            return button;
        }

        @Override
        public void enter(Object argument) {
        }

        @Override
        public Object exit() {
            return null;
        }
    }
}
