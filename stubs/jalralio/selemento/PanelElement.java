// Stand-in for the host's bundle jalralio.selemento: a panel of the main window.
package jalralio.selemento;

import java.util.*;

import javax.swing.JFrame;
import javax.swing.JPanel;

public abstract class PanelElement extends JPanel {

    private final List<String> listaAcciones = new ArrayList<>();

    public JFrame getMainFrame() {
        return (JFrame) getTopLevelAncestor();
    }

    public List<String> getListaAcciones() {
        return listaAcciones;
    }

    public abstract void recuperarFocus();

    public abstract void onSelected();

    public abstract void initEntityManagerFactory(javax.persistence.EntityManagerFactory emf);
}
