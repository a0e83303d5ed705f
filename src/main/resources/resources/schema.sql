-- Run by the H2 connection's INIT (hibernate.properties): the schema MMT of the catalog="mmt"
-- mappings, the id generators and the function generateBookingId that the booking code selects.
CREATE SCHEMA IF NOT EXISTS MMT;
SET SCHEMA MMT;
CREATE TABLE IF NOT EXISTS ID_GENERATOR (IDG_NAME VARCHAR(64) PRIMARY KEY, IDG_VALUE BIGINT NOT NULL);
CREATE ALIAS IF NOT EXISTS generateBookingId FOR "com.valvator.admin.HibernateUtil.generateBookingId";
