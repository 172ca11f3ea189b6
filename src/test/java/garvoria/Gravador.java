package garvoria;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Nivel dos testes: grava cada chamada (nome e argumentos) e delega-a noutro nivel. */
final class Gravador {

    static INivel gravar(INivel nivel, List<String> chamadas) {
        // iterar and getPontuacao are not recorded. Every other call is logged as its name plus
        // Arrays.toString of its arguments, e.g. configurarTiroSimples[300, 200, 1], then
        // forwarded.
        return (INivel) Proxy.newProxyInstance(INivel.class.getClassLoader(), new Class<?>[] {INivel.class},
            (p, metodo, args) -> {
                if (!metodo.getName().equals("iterar") && !metodo.getName().equals("getPontuacao"))
                    chamadas.add(metodo.getName() + (args == null ? "" : Arrays.toString(args)));
                return metodo.invoke(nivel, args);
            });
    }

    /** Nomes dos metodos gravados que comecam por um dos prefixos, por ordem. */
    static List<String> metodos(List<String> chamadas, String... prefixos) {
        List<String> nomes = new ArrayList<>();
        // Iterating a synchronized list must hold its lock. An empty prefix matches every call,
        // and each name is cut at the first '['.
        synchronized (chamadas) {
            for (String c : chamadas)
                for (String prefixo : prefixos)
                    if (c.startsWith(prefixo))
                        nomes.add(c.replaceFirst("\\[.*", ""));
        }
        return nomes;
    }
}
