// Stand-in for the host program: runs the bundle in Felix and shows its panel in a window.
package jalralio;

import javax.persistence.*;
import javax.swing.*;

import org.apache.felix.framework.Felix;
import org.jdesktop.application.Application;
import org.osgi.framework.BundleContext;

import jalralio.secorter.PCorteRActivator;
import jalralio.selemento.PanelElement;
import jalralio.seusuario.PUsuarios;

public class Principal {

    public static void main(String[] args) throws Exception {
        PUsuarios.fEMail = System.getProperty("email");
        iniciar(Persistence.createEntityManagerFactory("secorter", System.getProperties()), args);
    }

    public static PanelElement iniciar(EntityManagerFactory emf, String... acciones) throws Exception {
        Felix felix = new Felix(null);
        felix.start();
        BundleContext context = felix.getBundleContext();
        new PCorteRActivator().start(context);
        PanelElement panel = context.getService(context.getServiceReference(PanelElement.class));
        panel.getListaAcciones().addAll(java.util.List.of(acciones));
        JToolBar barra = new JToolBar();
        for (String accion : "imprimir previa email excel pdf".split(" "))
            barra.add(Application.getInstance().getContext().getActionMap(panel).get(accion));
        JFrame frame = new JFrame("Corte de Caja");
        frame.add(barra, "North");
        frame.add(panel);
        panel.initEntityManagerFactory(emf);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        panel.onSelected();
        frame.pack();
        frame.setVisible(true);
        return panel;
    }
}
