/*
 * Splits a line on whitespace: an integer line number, then type, name and movement name, with any
 * further tokens kept as strings in parametros. With fewer than four tokens nextToken throws
 * NoSuchElementException, and a non-numeric first token throws NumberFormatException.
 */
package garvoria;

import java.util.LinkedList;
import java.util.StringTokenizer;

public class EventoHelper {
    
    public int linha;
    public String tipo;
    public String nome;
    public String nomeMovimento;
    public LinkedList parametros;
    
    
    public EventoHelper(String s){
        StringTokenizer token = new StringTokenizer(s);
        
        linha = Integer.parseInt(token.nextToken());
        tipo = token.nextToken();
        nome = token.nextToken();
        nomeMovimento = token.nextToken();
        
        parametros = new LinkedList();
        while (token.hasMoreTokens()){
            parametros.add(token.nextToken());
        }                
    }
    
}
