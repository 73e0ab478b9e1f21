// Stand-in for the host's bundle jalralio.seusuario.
package jalralio.seusuario;

public class PUsuarios {

    public static String fEMail;
}
