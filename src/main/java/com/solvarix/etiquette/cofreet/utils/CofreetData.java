/*
 * Builds, once when the class is first loaded, a static lookup table from care-label symbol view
 * ids to the French text for each symbol. The 46 entries fall into five groups in order: washing,
 * bleaching, drying, ironing and professional cleaning. Each value is a short heading and a detail
 * joined by the separator ::. When there is no detail, a single space follows the separator, so
 * the part after it is never empty.
 */
package com.solvarix.etiquette.cofreet.utils;

import com.solvarix.etiquette.cofreet.R;

import java.util.HashMap;
import java.util.Map;

public class CofreetData {
    /**
     * Keyed by R.id values, so a lookup with any other integer returns null; being a HashMap, its
     * iteration order does not follow the insertion order below.
     */
    public static final Map<Integer, String> LabelData;
    static{
        LabelData = new HashMap<Integer, String>();
        
        // Washing group: lavage1 is the generic symbol and lavage2 hand washing. lavage3 to
        // lavage14 rise from 30 to 95 °C, with gentler variants at 30 to 60 °C, and lavage15
        // forbids washing.
        LabelData.put(R.id.lavage1, "Lavage.:: ");
        LabelData.put(R.id.lavage2, "Lavage à la main 40 °C maximum::ne pas laisser tremper, laver et rincer rapidement.");
        LabelData.put(R.id.lavage3, "Lavage à 30 °C maximum::programme normal.");
        LabelData.put(R.id.lavage4, "Lavage à 30 °C maximum::Réduire la charge de linge dans le tambour. Eviter l’essorage ou "

+"lancer un essorage court, afin de minimiser le risque de froissage. Sélectionner  le cycle « délicat »."
);
        // This value and lavage7 contain CRLF line breaks, so their detail spans several lines
        // when shown as is.
        LabelData.put(R.id.lavage5, "Lavage à 30 °C maximum::Réduire la charge de linge dans le tambour de manière substantielle.\r\n"+
"Sélectionner  le cycle « délicat ».\r\n"+
"Une action mécanique très réduite est nécessaire"
);
        LabelData.put(R.id.lavage6, "Lavage à 40 °C maximum::programme normal.");
        LabelData.put(R.id.lavage7, "Lavage à 40 °C maximum::Réduire la charge de linge dans le tambour. Eviter l’essorage ou "+
"lancer un essorage court, afin de minimiser le risque de froissage. Sélectionner le cycle « synthétique ». \r\n"+
"Une action mécanique très réduite est nécessaire"
);
        LabelData.put(R.id.lavage8, "Lavage à 40 °C maximum::Réduire la charge de linge dans le tambour de manière substantielle. "+
"Sélectionner  le cycle « délicat »."
);
        LabelData.put(R.id.lavage9, "Lavage à 50 °C maximum::programme normal.");
        LabelData.put(R.id.lavage10, "Lavage à 50 °C maximum::Réduire la charge de linge dans le tambour. Eviter l’essorage ou "+
"lancer un essorage court, afin de minimiser le risque de froissage. "+
"Choisissez un cycle « synthétique »."
);
        LabelData.put(R.id.lavage11, "Lavage à 60 °C maximum::programme normal.");
        LabelData.put(R.id.lavage12, "Lavage à 60 °C maximum::Réduire la charge de linge dans le tambour. "+
"Sélectionner  le cycle « synthétique »."
);
        LabelData.put(R.id.lavage13, "Lavage à 70 °C maximum::programme normal.");
        LabelData.put(R.id.lavage14, "Lavage à 95 °C maximum::programme normal.");
        LabelData.put(R.id.lavage15, "Ne pas laver.:: ");
        //blanchiment
        LabelData.put(R.id.blanchi1, "Tous types de blanchiment autorisés:: ");
        // Bleaching group: blanchi1 allows all bleach, this entry only oxygen-based bleach, and
        // blanchi3 none; here the heading ends with a comma and the sentence continues after the
        // separator.
        LabelData.put(R.id.blanchi2, "Seuls les produits de blanchiment oxygénés sont autorisés,::les produits chlorés "+
"sont interdits."
);
        LabelData.put(R.id.blanchi3, "Tous types de blanchiment interdits::utiliser des lessives sans agent de blanchiment."
);
        //Sechage
        LabelData.put(R.id.sechage1, "Séchage:: ");
        // Drying group: sechage1 and sechage2 are generic headings, and sechage3 to sechage5 give
        // tumble dryer temperatures or a ban. sechage6 to sechage9 cover line drying and sechage10
        // to sechage13 flat drying, in shade or not, with or without prior spinning.
        LabelData.put(R.id.sechage2, "Séchage en tambour:: ");
        LabelData.put(R.id.sechage3, "Séchage en sèche-linge à température modérée (60 °C)::Cycle synthétique.");
        LabelData.put(R.id.sechage4, "Séchage en sèche-linge à température normale (80 °C)::Cycle coton.");
        LabelData.put(R.id.sechage5, "Ne pas utiliser de sèche-linge:: ");
        LabelData.put(R.id.sechage6, "Séchage sur fil::après essorage en machine.");
        // Unlike its neighbours, this heading keeps a space before the separator, which stays in
        // the heading if it is shown unchanged.
        LabelData.put(R.id.sechage7, "Séchage sur fil ::sans essorage préalable en machine.");
        LabelData.put(R.id.sechage8, "Séchage sur fil à l'ombre::après essorage en machine.");
        LabelData.put(R.id.sechage9, "Séchage sur fil à l'ombre::sans essorage préalable en machine.");
        LabelData.put(R.id.sechage10, "Séchage à plat::après essorage en machine.");
        LabelData.put(R.id.sechage11, "Séchage à plat à l'ombre::après essorage en machine.");
        LabelData.put(R.id.sechage12, "Séchage à plat::sans essorage en machine");
        LabelData.put(R.id.sechage13, "Séchage à plat à l'ombre::sans essorage préalable en machine.");
        //repassage
        LabelData.put(R.id.repass1, "Repassage.:: ");
        // Ironing group: repass1 is generic, repass2 to repass4 set maximum iron temperatures of
        // 110, 150 and 200 °C, and repass5 forbids ironing; only repass2 has detail text.
        LabelData.put(R.id.repass2, "Repassage à température faible, 110 °C maximum.::Ne pas utiliser la fonction vapeur du "+
"fer à repasser, qui risque d'endommager l'article."
);
        LabelData.put(R.id.repass3, "Repassage à température moyenne, 150 °C maximum.:: ");
        LabelData.put(R.id.repass4, "Repassage à température élevée, 200 °C maximum:: ");
        LabelData.put(R.id.repass5, "Ne pas repasser:: ");
        //Nettoyage
        LabelData.put(R.id.pro1, "Nettoyage professionnel à sec::processus normal. Solvants autorisés : perchloréthylène, hydrocarbures.");
        // Professional cleaning group: pro1 to pro5 are dry cleaning with perchloroethylene and
        // hydrocarbons or with hydrocarbons only, and pro6 forbids dry cleaning. pro7 to pro9 are
        // wet cleaning of decreasing intensity, and pro10 forbids it.
        LabelData.put(R.id.pro2, "Nettoyage professionnel à sec::processus modéré avec restrictions. Solvants autorisés : perchloréthylène, hydrocarbures.");
        LabelData.put(R.id.pro3, "Nettoyage professionnel à sec::processus très modéré avec restrictions. Solvants autorisés : perchloréthylène, hydrocarbures.");
        LabelData.put(R.id.pro4, "Nettoyage professionnel à sec::processus normal. Solvants autorisés : hydrocarbures.");
        LabelData.put(R.id.pro5, "Nettoyage professionnel à sec::processus modéré avec restrictions. Solvants autorisés : hydrocarbures.");
        LabelData.put(R.id.pro6, "Nettoyage professionnel à sec interdit::Usage de détachants à base de solvants exclu.");
        LabelData.put(R.id.pro7, "Nettoyage professionnel à l’eau::processus normal.");
        LabelData.put(R.id.pro8, "Nettoyage professionnel à l’eau.::Processus modéré adapté aux textiles délicats, avec action "+
"mécanique réduite."
);
        LabelData.put(R.id.pro9, "Nettoyage professionnel à l'eau.::Processus très modéré adapté aux textiles délicats, avec action "+
"mécanique très réduite."
);
        LabelData.put(R.id.pro10, "Nettoyage professionnel à l'eau interdit.:: ");
    }
}
