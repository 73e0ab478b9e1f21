// Stand-in for the host's bundle jalralio.sutil: runs the work off the event thread.
package jalralio.sutil.com;

public abstract class GlassPaneWorkerCancel extends javax.swing.SwingWorker<Object, Object> {

    public void execute(java.awt.Color color, javax.swing.JFrame frame, String mensaje, Object cancelar) {
        execute();
    }
}
