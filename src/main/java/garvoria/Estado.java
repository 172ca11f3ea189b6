/*
 * One node of the flow graph: a level, plus parallel arrays of exit codes and successor states,
 * consulted by ControladorFluxoJogo.
 */
package garvoria;

import garvoria.niveis.NivelJogo;

/** Estado do fluxo de jogo: o nivel associado e os estados
 * seguintes para cada codigo de saida.
 */
class Estado {


    private NivelJogo nivel;

    private Estado[] proximos;
    private int[] saidas;
    
    public Estado (NivelJogo nivel, Estado[] proximos, int[] saidas){
        this.nivel = nivel;
        this.proximos = proximos;
        this.saidas = saidas;
    }
    
    public Estado (NivelJogo nivel){
        this(nivel, null, null);
    }
    
    /**
     * Searches the codes in order and the first match wins, so a duplicate code keeps the earlier
     * successor. Returns null for an unknown code or when no successors were set.
     */
    public Estado getNextEstado(int saida){
        if (saidas!=null){
            for (int i=0; i<saidas.length; i++)
                if (saidas[i]==saida)
                    return proximos[i];
            return null;
        }else
            return null;
    }

    
    public NivelJogo getNivel(){
        return nivel;
    }
    
    public void setNivel(NivelJogo nivel){
        this.nivel = nivel;
    }
    
    public void setProximos(Estado[] proximos, int[] saidas){
        this.proximos = proximos;
        this.saidas = saidas;
    }
    
}
